/*
 * A single static setter that assigns the view model factory to the unsubscribe survey fragment's
 * field, with no null check.
 */
package com.dornero.features.account.communication.survey;

import com.garrinia.core.base.viewmodel.ViewModelFactory;


public final class UnsubscribeSurveyFragmentMembersInjector {
    public static void injectViewModel(UnsubscribeSurveyFragment unsubscribeSurveyFragment, ViewModelFactory<SurveyViewModel> viewModelFactory) {
        unsubscribeSurveyFragment.viewModelFactory = viewModelFactory;
    }
}
