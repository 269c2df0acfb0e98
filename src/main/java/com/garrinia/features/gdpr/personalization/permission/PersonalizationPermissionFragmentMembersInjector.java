/*
 * Writes a PersonalizationPermissionFragment's presenter and error-dialog handler straight into
 * its fields; injectTracker's parameter is the presenter itself, stored in the presenter field.
 */
package com.garrinia.features.gdpr.personalization.permission;

import com.garrinia.features.launcher.LauncherErrorHandler;

public final class PersonalizationPermissionFragmentMembersInjector {
  public static void injectTracker(PersonalizationPermissionFragment instance,
      PersonalizationPermissionPresenter tracker) {
    instance.presenter = tracker;
  }

  public static void injectLauncherHelper(PersonalizationPermissionFragment instance,
      LauncherErrorHandler launcherHelper) {
    instance.generalErrorDialogHandler = launcherHelper;
  }
}
