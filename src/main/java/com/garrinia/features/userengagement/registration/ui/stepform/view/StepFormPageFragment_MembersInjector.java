/*
 * Hands a router, an intent builder and a RegistrationViewModel factory to a StepFormPageFragment.
 * Each value goes through a static method that assigns one field directly. injectMembers leaves
 * all three untouched, so the fields are set only when the static methods are called.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.view;

import com.dornero.vpcore.route.Router;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.userengagement.registration.presentation.RegistrationViewModel;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;

import dagger.MembersInjector;

public final class StepFormPageFragment_MembersInjector implements MembersInjector<StepFormPageFragment> {
  @Override
  public void injectMembers(StepFormPageFragment instance) {
    // Members are set through the static inject methods below.
  }

  /**
   * Stores the argument without a null check, so a null router surfaces only when the fragment
   * uses it.
   */
  public static void injectRouter(StepFormPageFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectMiscIntentBuilder(StepFormPageFragment instance,
      MiscIntentBuilder miscIntentBuilder) {
    instance.miscIntentBuilder = miscIntentBuilder;
  }

  public static void injectViewModelFactory(StepFormPageFragment instance,
      ViewModelFactory<RegistrationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
