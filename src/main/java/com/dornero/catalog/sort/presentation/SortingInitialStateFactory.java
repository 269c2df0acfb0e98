/*
 * Builds SortingMapper objects. create() returns one shared factory held in InstanceHolder, and
 * each get() or newInstance() call makes a new SortingMapper.
 */
package com.dornero.catalog.sort.presentation;

import dagger.internal.Factory;

/**
 * Factory for creating the {@link SortingMapper}.
 */
public final class SortingInitialStateFactory implements Factory<SortingMapper> {
    public static SortingInitialStateFactory create() {
        return InstanceHolder.getInstance();
    }

    public static SortingMapper newInstance() {
        return new SortingMapper();
    }

    @Override
    public SortingMapper get() {
        return newInstance();
    }

    /**
     * The JVM initialises this holder, and so the shared factory, only on first use.
     */
    public static final class InstanceHolder {
        public static final SortingInitialStateFactory instance = new SortingInitialStateFactory();

        public static SortingInitialStateFactory getInstance() {
            return instance;
        }
    }
}
