/*
 * Validates new-customer registration data by building a UserLoginInformation and passing it to
 * the WelcomeValidator, together with a strategy chosen by sign-in route. validateEmail takes the
 * classic route, using email and password with the default strategy. validateFields takes the
 * third-party route, using user id and token with the third-party strategy. Both routes go through
 * runValidation, so their retry behaviour is identical. Site, partner and locale values are read
 * from LocaleManager and PreferencesManager on every call and are not stored.
 */
package com.garrinia.features.userengagement.registration.presentation.delegate

import com.garrinia.core.base.retryWithDelay
import com.garrinia.features.welcome.validation.WelcomeValidator
import com.garrinia.locale.LocaleManager
import com.garrinia.manager.PreferencesManager
import com.garrinia.manager.UserSettings
import com.garrinia.vpcore.validation.DefaultValidationStrategy
import com.garrinia.vpcore.validation.ThirdPartyValidationStrategy
import com.garrinia.vpcore.validation.ValidationStrategy
import com.garrinia.vpcore.validation.model.UserLoginInformation
import com.garrinia.vpcore.validation.model.ValidationAction
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * RegistrationValidationDelegate is responsible for handling the data validation
 */
class RegistrationValidationDelegate(
        val localeManager: LocaleManager,
        val userCredentialsValidator: WelcomeValidator,
        val defaultValidationStrategy: Provider<DefaultValidationStrategy>,
        val facebookValidationStrategy: Provider<ThirdPartyValidationStrategy>
) : RegistrationViewModelDelegate {

    /**
     * Read from PreferencesManager on each call and may be null; both builders below pass it as
     * partnerId.
     */
    override fun getSiteId(): Int? = PreferencesManager.getPartnerId()

    override fun validateEmail(email: String, password: String): io.reactivex.Single<ValidationAction> {

        // siteId receives the locale code from getCurrentStep and partnerId receives getSiteId;
        // isNewCustomer is fixed to true because this path only registers new customers.
        val information = UserLoginInformation.Builder()
                .siteId(getCurrentStep())
                .partnerId(getSiteId())
                .email(email)
                .password(password)
                .isNewCustomer(true)
                .signInMethod("Classic")
                .build()

        // The strategy is fetched from the Provider when validation starts rather than held as a
        // field.
        val strategy = defaultValidationStrategy.get()
        return runValidation(strategy, information)
    }

    // Retries the validation up to 5 times, waiting 1 second between attempts
    fun runValidation(strategy: ValidationStrategy, information: UserLoginInformation): io.reactivex.Single<ValidationAction> =
            userCredentialsValidator.validate(strategy, information)
                    .retryWithDelay(5, 1L, TimeUnit.SECONDS)


    override fun getCurrentStep(): Int = (localeManager.getCurrentCode())

    override fun getSubscriptionSource(): String? = UserSettings.getOperationCode()

    /**
     * True only when the locale code is 2 or 7; the code is read once for each comparison.
     */
    override fun isSubscribed(): Boolean = getCurrentStep() == 2 || getCurrentStep() == 7

    override fun validateFields(email: String, userId: String, token: String): io.reactivex.Single<ValidationAction> {
        // Sets the same fields as validateEmail, except that userId and token take the place of
        // the password and the sign-in label is "Facebook".
        val information = UserLoginInformation.Builder()
                .siteId(getCurrentStep())
                .partnerId(getSiteId())
                .email(email)
                .userId(userId)
                .token(token)
                .isNewCustomer(true)
                .signInMethod("Facebook")
                .build()

        val strategy = facebookValidationStrategy.get()
        return runValidation(strategy, information)
    }
}
