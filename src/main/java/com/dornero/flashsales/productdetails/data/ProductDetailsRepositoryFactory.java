/*
 * Builds ApiProductDetailsRepository objects around a ProductDetailsApi taken from the stored
 * provider. get reads the provider on every call and passes the result to newInstance, so each
 * call returns a new repository. Static create and newInstance let callers avoid the constructor.
 */
package com.dornero.flashsales.productdetails.data;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link ApiProductDetailsRepository}.
 */
public final class ProductDetailsRepositoryFactory implements Factory<ApiProductDetailsRepository> {

    public final Provider<ProductDetailsApi> apiProvider;

    public ProductDetailsRepositoryFactory(Provider<ProductDetailsApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ProductDetailsRepositoryFactory create(Provider<ProductDetailsApi> apiProvider) {
        return new ProductDetailsRepositoryFactory(apiProvider);
    }

    @Override
    public ApiProductDetailsRepository get() {
        return newInstance(apiProvider.get());
    }

    public static ApiProductDetailsRepository newInstance(ProductDetailsApi api) {
        return new ApiProductDetailsRepository(api);
    }
}
