/*
 * Dagger factory that builds an EasyFormService from four inputs through EasyFormModule: the
 * ServerConfiguration, a Retrofit, an OkHttpClient and the EasyForm auth interceptor. get() reads
 * every provider on every call and hands the values to the static provideEasyFormService. Nothing
 * is cached here, so repeated get() calls ask the module again unless the caller wraps the factory
 * in DoubleCheck.
 */
package com.garrinia.app.injection;

import com.garrinia.config.server.ServerConfiguration;
import com.garrinia.ws.service.EasyFormService;
import com.garrinia.ws.service.EasyFormServiceAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class EasyFormServiceFactory implements Factory<EasyFormService> {
    public final Provider<ServerConfiguration> serverConfigProvider;

    public final Provider<Retrofit> retrofitProvider;

    public final Provider<OkHttpClient> okHttpClientProvider;

    public final Provider<EasyFormServiceAuthInterceptor> interceptorProvider;

    public EasyFormServiceFactory(Provider<ServerConfiguration> serverConfigProvider,
            Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> okHttpClientProvider,
            Provider<EasyFormServiceAuthInterceptor> interceptorProvider) {
        this.serverConfigProvider = serverConfigProvider;
        this.retrofitProvider = retrofitProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public EasyFormService get() {
        // Java evaluates the arguments left to right, so the providers are read in declaration
        // order; any provider that builds on demand runs its factory here.
        return provideEasyFormService(serverConfigProvider.get(), retrofitProvider.get(),
                okHttpClientProvider.get(), interceptorProvider.get());
    }

    public static EasyFormServiceFactory create(Provider<ServerConfiguration> serverConfigProvider,
            Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> okHttpClientProvider,
            Provider<EasyFormServiceAuthInterceptor> interceptorProvider) {
        return new EasyFormServiceFactory(serverConfigProvider, retrofitProvider, okHttpClientProvider,
                interceptorProvider);
    }

    /**
     * Static form for callers that already hold the four values; it throws NullPointerException if
     * the module returns null.
     */
    public static EasyFormService provideEasyFormService(ServerConfiguration config, Retrofit rest,
            OkHttpClient client, EasyFormServiceAuthInterceptor interceptor) {
        return Preconditions.checkNotNullFromProvides(EasyFormModule.INSTANCE.provideEasyFormService(config, rest, client, interceptor));
    }
}
