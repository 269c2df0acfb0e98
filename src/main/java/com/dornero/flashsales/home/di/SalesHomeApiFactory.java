/*
 * Builds the home screen's SalesHomeApi by taking a Retrofit instance from the stored provider and
 * passing it to SalesHomeModule.provideSalesHomeApi. Static create and provideSalesHomeApi let
 * callers build the factory or the API without a constructor call.
 */
package com.dornero.flashsales.home.di;

import com.dornero.flashsales.home.data.SalesHomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Home Api dependency factory
 */
public final class SalesHomeApiFactory implements Factory<SalesHomeApi> {

    public final Provider<Retrofit> retrofitProvider;

    public SalesHomeApiFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static SalesHomeApiFactory create(Provider<Retrofit> provider) {
        return new SalesHomeApiFactory(provider);
    }

    public static SalesHomeApi provideSalesHomeApi(Retrofit retrofit) {
        // checkNotNullFromProvides throws if the module returns null, so get never hands out a
        // null API.
        return Preconditions.checkNotNullFromProvides(SalesHomeModule.provideSalesHomeApi(retrofit));
    }

    @Override
    public SalesHomeApi get() {
        return provideSalesHomeApi(retrofitProvider.get());
    }
}
