/*
 * Assigns injected dependencies to a StepFormActivity, one static method per field. Each method
 * only stores its argument, with no null check or ordering. The target fields must therefore be
 * reachable from this same-package class. The class holds no state, and its static methods need no
 * instance.
 */
package com.garrinia.features.userengagement.registration.ui.stepform;

import com.dornero.vpcore.route.Router;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.launcher.LauncherNavigator;
import com.garrinia.features.userengagement.facebook.FacebookConnector;
import com.garrinia.features.userengagement.registration.presentation.RegistrationViewModel3;
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationCoordinator;
import com.garrinia.vpcore.validation.ValidationResultHandler;

import dagger.MembersInjector;

public final class StepFormActivityMembersInjector {

	public StepFormActivityMembersInjector() {
	}

	public static void injectFacebookHelper(StepFormActivity instance, FacebookConnector facebookHelper) {
		instance.facebookConnector = facebookHelper;
	}

	public static void injectLauncher(StepFormActivity instance, LauncherErrorHandler launcherErrorHandler) {
		instance.generalErrorDialogHandler = launcherErrorHandler;
	}

	public static void injectDelegate(StepFormActivity instance, RegistrationCoordinator registrationResultDelegate) {
		// Takes a RegistrationCoordinator, so registrationResultDelegate must be typed to accept
		// one.
		instance.registrationResultDelegate = registrationResultDelegate;
	}

	public static void injectRouter(StepFormActivity instance, Router router) {
		instance.router = router;
	}

	public static void injectNavigator(StepFormActivity instance, LauncherNavigator launcherNavigator) {
		instance.startupAppLauncher = launcherNavigator;
	}

	public static void injectValidator(StepFormActivity instance, ValidationResultHandler validationResultHandler) {
		// Only the handler reference is stored; this class never calls it.
		instance.validationResultHandler = validationResultHandler;
	}

	public static void injectViewModel(StepFormActivity instance,
			ViewModelFactory<RegistrationViewModel3> viewModelFactory) {
		// Keeps the factory, not a view model; the RegistrationViewModel3 is created elsewhere.
		instance.viewModelFactory = viewModelFactory;
	}
}
