/*
 * Dagger factory for EmptyItemsBuilder, a type with no constructor arguments. create returns the
 * factory instance cached in InstanceHolder, and each get delegates to newInstance, which returns
 * a new EmptyItemsBuilder.
 */
package com.garrinia.features.home.presentation.singlehome;

import dagger.internal.Factory;

public final class PlaceholderItemFactory implements Factory<EmptyItemsBuilder> {

    public static final class InstanceHolder {
        public static final PlaceholderItemFactory INSTANCE = new PlaceholderItemFactory();

        public static PlaceholderItemFactory instance() {
            return INSTANCE;
        }
    }

    public static PlaceholderItemFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EmptyItemsBuilder newInstance() {
        return new EmptyItemsBuilder();
    }

    @Override
    public EmptyItemsBuilder get() {
        return newInstance();
    }
}
