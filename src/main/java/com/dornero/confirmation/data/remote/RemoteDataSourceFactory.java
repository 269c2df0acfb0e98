/*
 * Dagger factory for ConfirmationRemoteDataSource: create stores a service provider and a
 * scheduler provider, and get() resolves both on each call and passes them to newInstance, which
 * runs the constructor.
 */
package com.dornero.confirmation.data.remote;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Factory<ConfirmationRemoteDataSource> {
    public final Provider<ConfirmationService> serviceProvider;

    public final Provider<Scheduler> schedulerProvider;

    public RemoteDataSourceFactory(Provider<ConfirmationService> serviceProvider, Provider<Scheduler> schedulerProvider) {
        this.serviceProvider = serviceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static RemoteDataSourceFactory create(Provider<ConfirmationService> serviceProvider,
            Provider<Scheduler> schedulerProvider) {
        return new RemoteDataSourceFactory(serviceProvider, schedulerProvider);
    }

    public static ConfirmationRemoteDataSource newInstance(ConfirmationService service, Scheduler scheduler) {
        return new ConfirmationRemoteDataSource(service, scheduler);
    }

    @Override
    public ConfirmationRemoteDataSource get() {
        // Nothing is cached here, so every get() builds a new data source; whether one is shared
        // depends on how the caller scopes this factory.
        return newInstance(serviceProvider.get(), schedulerProvider.get());
    }
}
