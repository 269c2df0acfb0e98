/*
 * Assigns the consent dialog's PrivacyPolicySender, LauncherErrorHandler and Router directly to
 * its fields; PrivacyPolicyDialogComponentImpl.injectFragment calls all three, sender first and
 * router last.
 */
package com.garrinia.features.gdpr.privacypolicy;

import com.dornero.vpcore.route.Router;
import com.garrinia.features.launcher.LauncherErrorHandler;


public final class PrivacyPolicyConsentDialogFragmentMembersInjector {
  public static void injectLauncher(PrivacyPolicyConsentDialogFragment instance,
      LauncherErrorHandler launcher) {
    instance.generalErrorDialogHandler = launcher;
  }

  public static void injectPresenter(PrivacyPolicyConsentDialogFragment instance,
      PrivacyPolicySender presenter) {
    instance.privacyPolicySender = presenter;
  }

  public static void injectRouter(PrivacyPolicyConsentDialogFragment instance,
      Router router) {
    instance.router = router;
  }
}
