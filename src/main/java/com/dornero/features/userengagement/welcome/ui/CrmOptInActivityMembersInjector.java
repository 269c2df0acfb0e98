/*
 * Static helpers that set a CrmOptInActivity's dependencies by assigning its fields directly. Each
 * helper writes exactly one field, and several write to fields whose names differ from the
 * parameter.
 */
package com.dornero.features.userengagement.welcome.ui;

import com.dornero.features.userengagement.welcome.domain.tracking.CrmOptinTracker;
import com.dornero.features.userengagement.welcome.presentation.CrmOptInViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.launcher.LauncherErrorHandler;

import dagger.MembersInjector;

public final class CrmOptInActivityMembersInjector {
  public static void injectTracking(CrmOptInActivity instance, CrmOptinTracker tracking) {
    instance.eventTracker = tracking;
  }

  public static void injectLauncher(CrmOptInActivity instance,
      LauncherErrorHandler launcherErrorHandler) {
    // The launcher error handler is stored in generalErrorDialogHandler.
    instance.generalErrorDialogHandler = launcherErrorHandler;
  }

  public static void injectViewModel(CrmOptInActivity instance,
      ViewModelFactory<CrmOptInViewModel> viewModel) {
    // This stores a factory, not a view model, so the activity creates its view model from it.
    instance.viewModelFactory = viewModel;
  }
}
