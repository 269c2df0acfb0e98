/*
 * Static helpers that set an EmailOptInActivity's dependencies by writing its fields directly.
 * Each helper writes exactly one field. The tracker, error handler and view model factory land in
 * fields named differently from the parameters.
 */
package com.dornero.features.userengagement.welcome.ui;

import com.dornero.features.userengagement.welcome.domain.tracking.OptinCommunicationsTracker;
import com.dornero.features.userengagement.welcome.presentation.EmailOptInViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.launcher.LauncherErrorHandler;

import dagger.MembersInjector;

public final class EmailOptInActivityMembersInjector {
  public static void injectTracking(EmailOptInActivity instance,
      OptinCommunicationsTracker tracking) {
    instance.eventTracker = tracking;
  }

  public static void injectLauncher(EmailOptInActivity instance,
      LauncherErrorHandler launcherErrorHandler) {
    // The launcher error handler is stored in generalErrorDialogHandler.
    instance.generalErrorDialogHandler = launcherErrorHandler;
  }

  public static void injectViewModel(EmailOptInActivity instance,
      ViewModelFactory<EmailOptInViewModel> viewModel) {
    // This stores a factory for EmailOptInViewModel, not the view model itself.
    instance.viewModelFactory = viewModel;
  }
}
