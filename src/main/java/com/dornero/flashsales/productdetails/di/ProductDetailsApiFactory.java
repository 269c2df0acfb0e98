/*
 * Supplies ProductDetailsApi instances to the graph. Each get() takes a Retrofit from the held
 * provider and passes it to the static provideProductDetailsApi, which asks
 * ProductDetailsModule.Companion to create the API. Components use create() for the provider path
 * and call the static method directly when they already hold a Retrofit.
 */
package com.dornero.flashsales.productdetails.di;

import com.dornero.flashsales.productdetails.data.ProductDetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class ProductDetailsApiFactory implements Factory<ProductDetailsApi> {
    public final Provider<Retrofit> retrofitProvider;

    public ProductDetailsApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ProductDetailsApi get() {
        return provideProductDetailsApi(retrofitProvider.get());
    }

    public static ProductDetailsApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new ProductDetailsApiFactory(retrofitProvider);
    }

    public static ProductDetailsApi provideProductDetailsApi(Retrofit retrofit) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException, so
        // callers never receive a null API.
        return Preconditions.checkNotNullFromProvides(ProductDetailsModule.Companion.createProductDetailsApi(retrofit));
    }
}
