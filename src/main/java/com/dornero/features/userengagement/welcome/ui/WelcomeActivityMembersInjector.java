/*
 * Static helpers that set a WelcomeActivity's injected fields by direct assignment, one field per
 * helper. The caller must run them before onCreate reads sessionManager, which is how the
 * component injection step in that activity is ordered.
 */
package com.dornero.features.userengagement.welcome.ui;

import com.dornero.vpcore.route.Router;
import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.launcher.LauncherNavigator;
import com.garrinia.router.intentbuilder.ue.UserEngagementIntentBuilder;
import com.garrinia.vpcore.tracking.compliance.CookieComplianceViewModel;

import dagger.MembersInjector;

public final class WelcomeActivityMembersInjector {
  public static void injectViewModel(WelcomeActivity instance,
      ViewModelFactory<CookieComplianceViewModel> complianceViewModel) {
    // Stores the factory in complianceViewModel. observeCompliance later uses it to obtain the
    // cookie compliance view model.
    instance.complianceViewModel = complianceViewModel;
  }

  public static void injectAuthentication(WelcomeActivity instance,
      LoginStatusManager authentication) {
    // The login status manager is stored in sessionManager, the field onCreate checks to redirect
    // logged-in users.
    instance.sessionManager = authentication;
  }

  public static void injectIntentBuilder(WelcomeActivity instance,
      UserEngagementIntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }

  public static void injectRouter(WelcomeActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectLauncher(WelcomeActivity instance, LauncherNavigator launcherNavigator) {
    // Needed by redirectToLauncher, the only use shown for this field.
    instance.launcherNavigator = launcherNavigator;
  }
}
