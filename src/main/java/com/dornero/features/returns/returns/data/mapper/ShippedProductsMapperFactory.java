/*
 * Dagger factory for ShippedProductsMapper, an input of ProductDataMapperFactory. The mapper takes
 * no inputs, so create() returns one shared factory from InstanceHolder, and every get() builds a
 * new mapper that has no fields.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class ShippedProductsMapperFactory implements Factory<ShippedProductsMapper> {

    public static final class InstanceHolder {
        public static final ShippedProductsMapperFactory instance = new ShippedProductsMapperFactory();

        public static ShippedProductsMapperFactory getInstance() {
            return instance;
        }
    }

    public static ShippedProductsMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ShippedProductsMapper newInstance() {
        return new ShippedProductsMapper();
    }

    @Override
    public ShippedProductsMapper get() {
        return newInstance();
    }
}
