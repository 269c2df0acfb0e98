/*
 * Dagger factory for ListItemsBuilder, which has no dependencies. create returns the one factory
 * kept in InstanceHolder, and each get builds a new ListItemsBuilder through newInstance.
 */
package com.garrinia.features.home.presentation.singlehome;

import dagger.internal.Factory;

public final class EmptyItemFactory implements Factory<ListItemsBuilder> {

    public static final class InstanceHolder {
        public static final EmptyItemFactory INSTANCE = new EmptyItemFactory();

        public static EmptyItemFactory instance() {
            return INSTANCE;
        }
    }

    public static EmptyItemFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ListItemsBuilder newInstance() {
        return new ListItemsBuilder();
    }

    @Override
    public ListItemsBuilder get() {
        return newInstance();
    }

}
