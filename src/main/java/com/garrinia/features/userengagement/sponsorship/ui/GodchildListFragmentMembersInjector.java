/*
 * Sets the view-model factory on a godchild-list fragment by assigning the field directly. That
 * field must therefore stay non-private, and injection must happen before the fragment reads it.
 */
package com.garrinia.features.userengagement.sponsorship.ui;

import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.userengagement.sponsorship.presentation.GodchildListViewModel;

import dagger.MembersInjector;

public final class GodchildListFragmentMembersInjector {

    public static void injectViewModelFactory(GodchildListFragment instance, ViewModelFactory<GodchildListViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
