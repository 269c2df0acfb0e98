/*
 * Dagger factory producing a RegistrationValidationDelegate. On each get it resolves the
 * LocaleManager and WelcomeValidator at once, but passes the two validation strategy providers
 * through unresolved. The delegate therefore decides when, and how often, each strategy is
 * obtained. create only captures the four providers.
 */
package com.garrinia.features.userengagement.registration.presentation.delegate;

import com.garrinia.features.welcome.validation.WelcomeValidator;
import com.garrinia.locale.LocaleManager;
import com.garrinia.vpcore.validation.DefaultValidationStrategy;
import com.garrinia.vpcore.validation.ThirdPartyValidationStrategy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationDelegateImplFactory implements Factory<RegistrationValidationDelegate> {
	public final Provider<LocaleManager> localeProvider;

	public final Provider<WelcomeValidator> welcomeValidationProvider;

	/**
	 * Kept as a Provider and never resolved in this class; it is handed on to the delegate as is.
	 */
	public final Provider<DefaultValidationStrategy> validationProvider;

	public final Provider<ThirdPartyValidationStrategy> validationRulesProvider;

	public RegistrationDelegateImplFactory(Provider<LocaleManager> localeProvider,
			Provider<WelcomeValidator> welcomeValidationProvider,
			Provider<DefaultValidationStrategy> validationProvider,
			Provider<ThirdPartyValidationStrategy> validationRulesProvider) {
		this.localeProvider = localeProvider;
		this.welcomeValidationProvider = welcomeValidationProvider;
		this.validationProvider = validationProvider;
		this.validationRulesProvider = validationRulesProvider;
	}

	public static RegistrationDelegateImplFactory create(Provider<LocaleManager> localeProvider,
			Provider<WelcomeValidator> welcomeValidationProvider,
			Provider<DefaultValidationStrategy> validationProvider,
			Provider<ThirdPartyValidationStrategy> validationRulesProvider) {
		return new RegistrationDelegateImplFactory(
				localeProvider, welcomeValidationProvider, validationProvider, validationRulesProvider);
	}

	/**
	 * Mixed signature: the first two arguments are instances, while the last two stay providers,
	 * matching what get passes.
	 */
	public static RegistrationValidationDelegate newInstance(LocaleManager localeManager,
			WelcomeValidator welcomeValidator,
			Provider<DefaultValidationStrategy> validationProvider,
			Provider<ThirdPartyValidationStrategy> validationRulesProvider) {
		return new RegistrationValidationDelegate(
				localeManager, welcomeValidator, validationProvider, validationRulesProvider);
	}

	@Override
	public RegistrationValidationDelegate get() {
		// Returns a new delegate on every call; nothing here caches it.
		return newInstance(
				localeProvider.get(), welcomeValidationProvider.get(), validationProvider, validationRulesProvider);
	}
}
