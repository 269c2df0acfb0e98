/*
 * Dagger factory for ProductDetailItemsBuilder, which needs no injected dependencies. The factory
 * is a single shared object reached through create or InstanceHolder.instance, but get builds a
 * new ProductDetailItemsBuilder through newInstance every time.
 */
package com.garrinia.features.home.presentation.singlehome;

import dagger.internal.Factory;

public final class ProgressItemFactory implements Factory<ProductDetailItemsBuilder> {

    public static final class InstanceHolder {
        public static final ProgressItemFactory INSTANCE = new ProgressItemFactory();

        public static ProgressItemFactory instance() {
            return INSTANCE;
        }
    }

    public static ProgressItemFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProductDetailItemsBuilder newInstance() {
        return new ProductDetailItemsBuilder();
    }

    @Override
    public ProductDetailItemsBuilder get() {
        return newInstance();
    }

}
