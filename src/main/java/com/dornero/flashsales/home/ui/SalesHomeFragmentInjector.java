/*
 * Writes injected values straight into a SalesHomeFragment's factory and cartObserver fields.
 * SalesHomeComponentImpl calls both setters during inject, so the fragment should read these
 * fields only after it has been injected.
 */
package com.dornero.flashsales.home.ui;

import com.dornero.flashsales.core.CartObserver;
import com.dornero.flashsales.home.presentation.SalesHomePresenter;
import com.garrinia.core.base.viewmodel.ViewModelFactory;


/**
 * Injector class for {@link SalesHomeFragment}
 */
public final class SalesHomeFragmentInjector {

    public static void injectViewModel(SalesHomeFragment target, ViewModelFactory<SalesHomePresenter> viewModelFactory) {
        target.factory = viewModelFactory;
    }

    public static void injectCartObserver(SalesHomeFragment target, CartObserver cartObserver) {
        target.cartObserver = cartObserver;
    }
}
