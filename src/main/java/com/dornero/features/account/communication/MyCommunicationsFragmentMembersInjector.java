/*
 * Writes the locale manager straight into the fragment's field; the component calls it during
 * injection.
 */
package com.dornero.features.account.communication;

import com.garrinia.locale.LocaleManager;


public final class MyCommunicationsFragmentMembersInjector {
	public static void injectLocale(MyCommunicationsFragment instance, LocaleManager localeManager) {
		instance.localeManager = localeManager;
	}
}
