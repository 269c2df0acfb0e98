/*
 * Static setters that write the four injected fields of InitScreenActivity: view model factory,
 * validation result handler, logo animator and locale manager. DaggerInitComponent calls all four
 * during injection; injectMembers itself sets nothing, so the fields are populated only through
 * these setters.
 */
package com.garrinia.features.init.ui;

import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.locale.LocaleManager;
import com.garrinia.vpcore.validation.ValidationResultHandler;

import dagger.MembersInjector;

public final class InitScreenMembersInjector implements MembersInjector<InitScreenActivity> {
  @Override
  public void injectMembers(InitScreenActivity instance) {
  }

  public static void injectViewModel(InitScreenActivity instance,
      ViewModelFactory<InitViewModel> initViewModelFactory) {
    instance.initViewModelFactory = initViewModelFactory;
  }

  public static void injectValidation(InitScreenActivity instance,
      ValidationResultHandler validationResultHandler) {
    instance.validationResultHandler = validationResultHandler;
  }

  public static void injectHelper(InitScreenActivity instance, LogoAnimator initLogoAnimator) {
    instance.initLogoAnimator = initLogoAnimator;
  }

  public static void injectLocale(InitScreenActivity instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
