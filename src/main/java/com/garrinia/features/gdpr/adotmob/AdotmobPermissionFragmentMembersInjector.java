/*
 * Sets each dependency of an AdotmobPermissionFragment by writing straight to its fields, so those
 * fields must stay visible within this package; GdprAdotComponentImpl.injectFragment calls all
 * three methods.
 */
package com.garrinia.features.gdpr.adotmob;

import com.dornero.vpcore.route.Router;


public final class AdotmobPermissionFragmentMembersInjector {
  public static void injectAdotmobHelper(AdotmobPermissionFragment instance,
      AdotDialogTracker adotmobHelper) {
    instance.adotDialogTracker = adotmobHelper;
  }

  public static void injectRouter(AdotmobPermissionFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPresenter(AdotmobPermissionFragment instance, AdotmobViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
