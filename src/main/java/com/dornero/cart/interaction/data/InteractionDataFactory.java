/*
 * Supplies CartStateToEntityMapper instances, which need no dependencies. One shared factory
 * object serves every caller, while get() still builds a new mapper each time.
 */
package com.dornero.cart.interaction.data;

import dagger.internal.Factory;

/**
 * A creator of cart state to entity mapper with dependencies injected.
 */
public final class InteractionDataFactory implements Factory<CartStateToEntityMapper> {

    /**
     * The nested holder class is initialized only when create() first touches it, and JVM class
     * initialization makes that one-time setup thread-safe.
     */
    public static final class SingletonHolder {

        public static final InteractionDataFactory instance = new InteractionDataFactory();

        public static InteractionDataFactory getInstance() {
            return instance;
        }
    }

    public static InteractionDataFactory create() {
        return SingletonHolder.getInstance();
    }

    public static CartStateToEntityMapper newInstance() {
        return new CartStateToEntityMapper();
    }

    @Override
    public CartStateToEntityMapper get() {
        return newInstance();
    }
}
