/*
 * Supplies CartErrorMapper instances through one shared factory. The mapper has no dependencies,
 * so create() hands back the holder's single factory and each get() constructs a new mapper.
 */
package com.dornero.cart.interaction.data.remote;

import dagger.internal.Factory;

/**
 * A creator of cart error mapper with dependencies injected.
 */
public final class RemoteHelperFactory implements Factory<CartErrorMapper> {

    public static final class SingletonHolder {

        /**
         * Created when the holder class is first initialized, which the JVM does once and under a
         * lock.
         */
        public static final RemoteHelperFactory instance = new RemoteHelperFactory();

        public static RemoteHelperFactory getInstance() {
            return instance;
        }
    }

    public static RemoteHelperFactory create() {
        return SingletonHolder.getInstance();
    }

    public static CartErrorMapper newInstance() {
        return new CartErrorMapper();
    }

    @Override
    public CartErrorMapper get() {
        return newInstance();
    }
}
