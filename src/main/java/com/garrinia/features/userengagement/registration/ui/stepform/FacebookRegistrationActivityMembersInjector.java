/*
 * Assigns injected dependencies to a FacebookRegistrationActivity, one static method per field.
 * Each method only writes its argument into the field, with no null check. Those fields therefore
 * need at least package visibility, and the caller decides the injection order. Several fields
 * carry names that differ from their parameters.
 */
package com.garrinia.features.userengagement.registration.ui.stepform;

import com.dornero.vpcore.route.Router;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.launcher.LauncherNavigator;
import com.garrinia.features.userengagement.registration.presentation.RegistrationViewModel2;
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationCoordinator;
import com.garrinia.features.userengagement.registration.presentation.tracker.FacebookRegistrationTracker;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;

import dagger.MembersInjector;

public final class FacebookRegistrationActivityMembersInjector {

	public FacebookRegistrationActivityMembersInjector() {
	}

	public static void injectTracker(FacebookRegistrationActivity instance, FacebookRegistrationTracker tracker) {
		instance.eventTracker = tracker;
	}

	public static void injectLauncher(FacebookRegistrationActivity instance, LauncherErrorHandler launcherErrorHandler) {
		instance.generalErrorDialogHandler = launcherErrorHandler;
	}

	public static void injectIntentBuilder(FacebookRegistrationActivity instance, MiscIntentBuilder miscIntentBuilder) {
		instance.miscIntentBuilder = miscIntentBuilder;
	}

	public static void injectDelegate(FacebookRegistrationActivity instance,
			RegistrationCoordinator registrationResultDelegate) {
		// Takes a RegistrationCoordinator, so the activity's registrationResultDelegate field must
		// be typed to accept one.
		instance.registrationResultDelegate = registrationResultDelegate;
	}

	public static void injectRouter(FacebookRegistrationActivity instance, Router router) {
		instance.router = router;
	}

	public static void injectNavigator(FacebookRegistrationActivity instance, LauncherNavigator launcherNavigator) {
		// The navigator is stored as startupAppLauncher, a name that differs from its parameter
		// and type.
		instance.startupAppLauncher = launcherNavigator;
	}

	public static void injectViewModel(FacebookRegistrationActivity instance,
			ViewModelFactory<RegistrationViewModel2> viewModelFactory) {
		// Stores the factory only; building the RegistrationViewModel2 is left to the activity.
		instance.viewModelFactory = viewModelFactory;
	}
}
