/*
 * Dagger factory for ProductInfoItemsBuilder, which takes no constructor arguments. create always
 * gives back the InstanceHolder singleton factory, while get and newInstance create a separate
 * builder on every call.
 */
package com.garrinia.features.home.presentation.singlehome;

import dagger.internal.Factory;

public final class FooterItemFactory implements Factory<ProductInfoItemsBuilder> {

    public static final class InstanceHolder {
        public static final FooterItemFactory INSTANCE = new FooterItemFactory();

        public static FooterItemFactory instance() {
            return INSTANCE;
        }
    }

    public static FooterItemFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProductInfoItemsBuilder newInstance() {
        return new ProductInfoItemsBuilder();
    }

    @Override
    public ProductInfoItemsBuilder get() {
        return newInstance();
    }

}
