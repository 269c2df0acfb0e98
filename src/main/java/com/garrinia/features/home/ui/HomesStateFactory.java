/*
 * Hands out AnchorSelectionViewModel objects through Dagger's Factory interface. The factory
 * itself is the single shared INSTANCE from InstanceHolder, while get and newInstance build a new
 * view model on every call.
 */
package com.garrinia.features.home.ui;

import dagger.internal.Factory;

public final class HomesStateFactory implements Factory<AnchorSelectionViewModel> {

    public static HomesStateFactory create() {
        return InstanceHolder.getInstance();
    }

    public static AnchorSelectionViewModel newInstance() {
        return new AnchorSelectionViewModel();
    }

    @Override
    public AnchorSelectionViewModel get() {
        return newInstance();
    }

    public static final class InstanceHolder {

        public static final HomesStateFactory INSTANCE = new HomesStateFactory();

        public static HomesStateFactory getInstance() {
            return INSTANCE;
        }
    }
}
