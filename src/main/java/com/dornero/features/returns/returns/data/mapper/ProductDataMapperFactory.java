/*
 * Builds ProductDataMapper from a ShippedProductsMapper and a ReturnProductDetailMapper. get()
 * pulls one of each from the stored providers, and newInstance hands them to the constructor in
 * that order.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDataMapperFactory implements Factory<ProductDataMapper> {
    /**
     * Supplies the ShippedProductsMapper, which turns possibly null shipment data into a
     * ShippedProducts with zero and empty-list defaults.
     */
    public final Provider<ShippedProductsMapper> shippedProductsMapperProvider;
    public final Provider<ReturnProductDetailMapper> returnProductDetailMapperProvider;

    public ProductDataMapperFactory(Provider<ShippedProductsMapper> shippedProductsMapperProvider,
            Provider<ReturnProductDetailMapper> returnProductDetailMapperProvider) {
        this.shippedProductsMapperProvider = shippedProductsMapperProvider;
        this.returnProductDetailMapperProvider = returnProductDetailMapperProvider;
    }

    public static ProductDataMapperFactory create(
            Provider<ShippedProductsMapper> shippedProductsMapperProvider,
            Provider<ReturnProductDetailMapper> returnProductDetailMapperProvider) {
        return new ProductDataMapperFactory(shippedProductsMapperProvider,
                returnProductDetailMapperProvider);
    }

    /**
     * The constructor takes the shipped products mapper first and the product detail mapper
     * second.
     */
    public static ProductDataMapper newInstance(ShippedProductsMapper shippedProductsMapper,
            ReturnProductDetailMapper returnProductDetailMapper) {
        return new ProductDataMapper(shippedProductsMapper, returnProductDetailMapper);
    }

    @Override
    public ProductDataMapper get() {
        // Each call yields a new ProductDataMapper.
        return newInstance(shippedProductsMapperProvider.get(), returnProductDetailMapperProvider.get());
    }
}
