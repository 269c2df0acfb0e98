/*
 * Dagger factory for SingleModuleItemsBuilder, which needs no dependencies. The factory itself is
 * shared through InstanceHolder and returned by create, but each get call constructs a new
 * SingleModuleItemsBuilder.
 */
package com.garrinia.features.home.presentation.singlehome;

import dagger.internal.Factory;

public final class ErrorItemFactory implements Factory<SingleModuleItemsBuilder> {
    public static final class InstanceHolder {
        public static final ErrorItemFactory INSTANCE = new ErrorItemFactory();

        public static ErrorItemFactory instance() {
            return INSTANCE;
        }
    }

    public static ErrorItemFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SingleModuleItemsBuilder newInstance() {
        return new SingleModuleItemsBuilder();
    }

    @Override
    public SingleModuleItemsBuilder get() {
        return newInstance();
    }
}
