/*
 * Dagger factory producing RegistrationValidator, which combines a ValidateEmailInteractor, a
 * LocaleManager and a SponsorshipValidationInteractor. create only stores the three providers. get
 * resolves them in constructor order, and newInstance constructs a new validator each time, so
 * every call yields a separate validator object.
 */
package com.garrinia.features.userengagement.registration.presentation;

import com.garrinia.features.userengagement.registration.domain.stepform.interactor.ValidateEmailInteractor;
import com.garrinia.features.userengagement.sponsorship.domain.SponsorshipValidationInteractor;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailValidatorFactory implements Factory<RegistrationValidator> {
    public final Provider<ValidateEmailInteractor> validateEmailInteractorProvider;
    /**
     * Provides the LocaleManager, which is passed to the validator as its second argument.
     */
    public final Provider<LocaleManager> localeProvider;
    /**
     * Supplies the SponsorshipValidationInteractor, the third and last constructor argument.
     */
    public final Provider<SponsorshipValidationInteractor> sponsorshipProvider;

    public EmailValidatorFactory(Provider<ValidateEmailInteractor> validateEmailInteractorProvider, Provider<LocaleManager> localeProvider, Provider<SponsorshipValidationInteractor> sponsorshipProvider) {
        this.validateEmailInteractorProvider = validateEmailInteractorProvider;
        this.localeProvider = localeProvider;
        this.sponsorshipProvider = sponsorshipProvider;
    }

    public static EmailValidatorFactory create(Provider<ValidateEmailInteractor> validateEmailInteractorProvider, Provider<LocaleManager> localeProvider, Provider<SponsorshipValidationInteractor> sponsorshipProvider) {
        return new EmailValidatorFactory(validateEmailInteractorProvider, localeProvider, sponsorshipProvider);
    }

    public static RegistrationValidator newInstance(ValidateEmailInteractor validateEmailInteractor, LocaleManager locale, SponsorshipValidationInteractor sponsorshipValidationInteractor) {
        return new RegistrationValidator(validateEmailInteractor, locale, sponsorshipValidationInteractor);
    }

    @Override
    public RegistrationValidator get() {
        // Nothing is cached here: if any provider throws, no validator is built and the exception
        // propagates to the caller.
        return newInstance(validateEmailInteractorProvider.get(), localeProvider.get(), sponsorshipProvider.get());
    }
}
