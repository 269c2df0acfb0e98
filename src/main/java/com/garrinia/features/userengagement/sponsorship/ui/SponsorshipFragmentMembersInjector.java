/*
 * Sets the view-model factory on a sponsorship fragment by assigning the field directly. That
 * field must therefore be non-private and set before the fragment first uses it.
 */
package com.garrinia.features.userengagement.sponsorship.ui;

import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.userengagement.sponsorship.presentation.SponsorshipInfoViewModel;

import dagger.MembersInjector;

public final class SponsorshipFragmentMembersInjector {

    public static void injectViewModelFactory(SponsorshipFragment instance, ViewModelFactory<SponsorshipInfoViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
