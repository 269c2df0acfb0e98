/*
 * Supplies a TaxCodeService from a Retrofit client: get() takes the client from the stored
 * provider and passes it to provideTaxCodeService, which leaves creation to
 * DeliveryServiceFactory.
 */
package com.garrinia.features.purchase.delivery;

import com.garrinia.features.purchase.network.service.TaxCodeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TaxCodeServiceFactory implements Factory<TaxCodeService> {

    public final Provider<Retrofit> retrofitProvider;

    public TaxCodeServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TaxCodeService get() {
        // Nothing is stored here, so each call re-reads the provider and goes through
        // provideTaxCodeService again; a null service makes that check throw NullPointerException.
        return provideTaxCodeService(retrofitProvider.get());
    }

    public static TaxCodeServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new TaxCodeServiceFactory(retrofitProvider);
    }

    /**
     * The created service is checked by Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static TaxCodeService provideTaxCodeService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(DeliveryServiceFactory.createTaxCodeService(retrofit));
    }
}
