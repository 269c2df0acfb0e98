/*
 * Sets the view model factory field on a CookieComplianceActivity. injectMembers leaves the
 * instance untouched, so the field is filled only when the static injectViewModel is called, as
 * DaggerInitComponent does.
 */
package com.garrinia.features.init.ui;

import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.vpcore.tracking.compliance.CookieComplianceViewModel;

import dagger.MembersInjector;

public final class CookieComplianceMembersInjector implements MembersInjector<CookieComplianceActivity> {
  @Override
  public void injectMembers(CookieComplianceActivity instance) {
  }

  public static void injectViewModel(CookieComplianceActivity instance,
      ViewModelFactory<CookieComplianceViewModel> viewModelFactory) {
    instance.cookieComplianceViewModelFactory = viewModelFactory;
  }
}
