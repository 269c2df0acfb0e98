/*
 * Dagger factory that builds an EasyFormServiceAuthInterceptor from a string through
 * EasyFormModule. get() reads the string provider on every call, so the interceptor is rebuilt
 * each time unless the caller memoises this factory.
 */
package com.garrinia.app.injection;

import com.garrinia.ws.service.EasyFormServiceAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EasyFormServiceAuthInterceptorFactory implements Factory<EasyFormServiceAuthInterceptor> {
    public final Provider<String> stringProvider;

    public EasyFormServiceAuthInterceptorFactory(Provider<String> stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public EasyFormServiceAuthInterceptor get() {
        return provideAuthInterceptor(this.stringProvider.get());
    }

    public static EasyFormServiceAuthInterceptorFactory create(Provider<String> stringProvider) {
        return new EasyFormServiceAuthInterceptorFactory(stringProvider);
    }

    /**
     * Throws NullPointerException if EasyFormModule returns null.
     */
    public static EasyFormServiceAuthInterceptor provideAuthInterceptor(String apikey) {
        return Preconditions.checkNotNullFromProvides(EasyFormModule.INSTANCE.provideEasyFormAuthInterceptor(apikey));
    }
}
