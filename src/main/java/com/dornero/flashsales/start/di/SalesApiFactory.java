/*
 * Supplies SalesApi for injection. get() takes a Retrofit from its provider and passes it to
 * SalesModule.provideSalesApi, which builds the API. The result is checked for null before it is
 * returned.
 */
package com.dornero.flashsales.start.di;

import com.dornero.flashsales.start.data.SalesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SalesApiFactory implements Factory<SalesApi> {
    public final Provider<Retrofit> retrofitProvider;

    public SalesApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static SalesApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new SalesApiFactory(retrofitProvider);
    }

    public static SalesApi provideSalesApi(Retrofit retrofit) {
        // checkNotNullFromProvides throws if the module method returned null, so a null API never
        // reaches SalesRemoteRepository.
        return Preconditions.checkNotNullFromProvides(SalesModule.provideSalesApi(retrofit));
    }

    @Override
    public SalesApi get() {
        return provideSalesApi(this.retrofitProvider.get());
    }
}
