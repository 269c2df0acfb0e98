/*
 * Dagger factory that produces a new DomainToPresentationMapper on each get(), exposed through a
 * single shared factory instance.
 */
package com.garrinia.payment.feature.presentation;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<DomainToPresentationMapper> {
    @Override
    public DomainToPresentationMapper get() {
        return newInstance();
    }

    public static PresenterFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DomainToPresentationMapper newInstance() {
        return new DomainToPresentationMapper();
    }

    /**
     * The holder class is initialised on the first getInstance() call, which creates the shared
     * factory at that point.
     */
    public static final class InstanceHolder {
        public static final PresenterFactory INSTANCE = new PresenterFactory();
    }
}
