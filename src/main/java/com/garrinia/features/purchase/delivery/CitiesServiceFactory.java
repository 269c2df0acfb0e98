/*
 * Supplies a CitiesService built from a Retrofit client: get() reads the client from the stored
 * provider and hands it to provideCitiesService, which leaves creation to DeliveryServiceFactory.
 */
package com.garrinia.features.purchase.delivery;

import com.garrinia.features.purchase.network.service.CitiesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CitiesServiceFactory implements Factory<CitiesService> {

    public final Provider<Retrofit> retrofitProvider;

    public CitiesServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CitiesService get() {
        // Nothing is kept in this class, so each call asks the provider again and goes through
        // provideCitiesService anew.
        return provideCitiesService(retrofitProvider.get());
    }

    /**
     * The service is passed through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static CitiesService provideCitiesService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(DeliveryServiceFactory.createCitiesService(retrofit));
    }

    public static CitiesServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new CitiesServiceFactory(retrofitProvider);
    }
}
