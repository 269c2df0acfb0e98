/*
 * Dagger factory that builds a PaymentUseCase around a PaymentRemoteSource. The source is obtained
 * from a provider on each get(), or is passed directly through newInstance.
 */
package com.garrinia.payment.feature.domain;

import com.garrinia.payment.feature.domain.port.PaymentRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentUseCaseFactory implements Factory<PaymentUseCase> {
    public final Provider<PaymentRemoteSource> remoteSourceProvider;

    public PaymentUseCaseFactory(Provider<PaymentRemoteSource> remoteSourceProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
    }

    @Override
    public PaymentUseCase get() {
        // A new use case is created on every call, with whatever source the provider returns at
        // that moment.
        return newInstance(remoteSourceProvider.get());
    }

    public static PaymentUseCaseFactory create(Provider<PaymentRemoteSource> remoteSourceProvider) {
        return new PaymentUseCaseFactory(remoteSourceProvider);
    }

    public static PaymentUseCase newInstance(PaymentRemoteSource remoteSource) {
        return new PaymentUseCase(remoteSource);
    }
}
