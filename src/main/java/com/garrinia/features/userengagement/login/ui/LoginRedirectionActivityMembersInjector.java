/*
 * Static setters for the view-model factory and Router of LoginRedirectionActivity.
 * DaggerLoginComponent calls them with the factory first.
 */
package com.garrinia.features.userengagement.login.ui;

import com.dornero.vpcore.route.Router;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.userengagement.login.presentation.SiteSelectionViewModel;


public final class LoginRedirectionActivityMembersInjector {
  public static void injectRouter(LoginRedirectionActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectViewModelFactory(LoginRedirectionActivity instance,
      ViewModelFactory<SiteSelectionViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
