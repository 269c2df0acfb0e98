/*
 * Dagger factory for CheckoutStateMapper, which has no dependencies. create() hands out one shared
 * factory, while get() builds a new mapper on every call.
 */
package com.garrinia.features.checkout.presentation;

import dagger.internal.Factory;

public final class CheckoutPresenterFactory implements Factory<CheckoutStateMapper> {
    public static CheckoutPresenterFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CheckoutStateMapper newInstance() {
        return new CheckoutStateMapper();
    }

    @Override
    public CheckoutStateMapper get() {
        return newInstance();
    }

    /**
     * Static holder whose instance is created when the holder class is first initialized, so the
     * factory is set up lazily and only once.
     */
    public static final class InstanceHolder {
        public static final CheckoutPresenterFactory instance = new CheckoutPresenterFactory();

        public static CheckoutPresenterFactory getInstance() {
            return instance;
        }
    }
}
