/*
 * Dagger factory that builds a GeneralParametersService through LauncherModule. The service
 * receives a Lazy Retrofit instead of a ready one, so the Retrofit is not requested while the
 * service is being built.
 */
package com.garrinia.app.injection;

import com.garrinia.features.launcher.service.GeneralParametersService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GeneralParametersServiceFactory implements Factory<GeneralParametersService> {
    public final Provider<Retrofit> retrofitProvider;

    public GeneralParametersServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GeneralParametersService get() {
        // DoubleCheck.lazy returns the given provider as is when it is already a Lazy; otherwise
        // it wraps it in a new Lazy that runs it on the first get() and caches that value.
        return provideGeneralParametersService(DoubleCheck.lazy(this.retrofitProvider));
    }

    public static GeneralParametersServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new GeneralParametersServiceFactory(retrofitProvider);
    }

    public static GeneralParametersService provideGeneralParametersService(
            Lazy<Retrofit> retrofitProvider
    ) {
        return Preconditions.checkNotNullFromProvides(LauncherModule.INSTANCE.provideGeneralParametersService(retrofitProvider));
    }
}
