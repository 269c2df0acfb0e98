/*
 * Supplies CartDataMapper instances through one shared factory object. The mapper takes no
 * dependencies, so create() always returns the same factory and get() returns a new mapper per
 * call.
 */
package com.dornero.cart.interaction.data;

import dagger.internal.Factory;

/**
 * A creator of cart data mapper with dependencies injected.
 */
public final class InteractionFactory implements Factory<CartDataMapper> {

    public static final class SingletonHolder {

        /**
         * Initialized when SingletonHolder is first touched, which happens inside create().
         */
        public static final InteractionFactory instance = new InteractionFactory();

        public static InteractionFactory getInstance() {
            return instance;
        }
    }

    public static InteractionFactory create() {
        return SingletonHolder.getInstance();
    }

    public static CartDataMapper newInstance() {
        return new CartDataMapper();
    }

    @Override
    public CartDataMapper get() {
        return newInstance();
    }
}
