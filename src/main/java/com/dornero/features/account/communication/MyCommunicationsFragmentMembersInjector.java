package com.dornero.features.account.communication;

import com.garrinia.locale.LocaleManager;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so localeManager must stay visible to this package.
 */
public final class MyCommunicationsFragmentMembersInjector implements MembersInjector<MyCommunicationsFragment> {
	public static void injectLocale(MyCommunicationsFragment instance, LocaleManager localeManager) {
		instance.localeManager = localeManager;
	}
}
