package com.garrinia.features.checkout.domain;

import com.garrinia.features.checkout.domain.port.CheckoutRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CheckoutUseCase2 on every get(); nothing here caches it, so any sharing must come
 * from the binding scope.
 */
public final class CheckoutUseCaseFactory implements Factory<CheckoutUseCase2> {
    public final Provider<CheckoutRemoteSource> remoteSource;

    public CheckoutUseCaseFactory(Provider<CheckoutRemoteSource> remoteSource) {
        this.remoteSource = remoteSource;
    }

    public static CheckoutUseCaseFactory create(Provider<CheckoutRemoteSource> remoteSource) {
        return new CheckoutUseCaseFactory(remoteSource);
    }

    public static CheckoutUseCase2 newInstance(CheckoutRemoteSource remoteSource) {
        return new CheckoutUseCase2(remoteSource);
    }

    @Override
    public CheckoutUseCase2 get() {
        // The remote source is resolved on each call, so each use case may get a fresh source.
        return newInstance(remoteSource.get());
    }
}
