/*
 * Validates a third-party login in two steps: it fetches the advertising id, then sends
 * validateThirdParty a third-party body built from the login information and that id. An error
 * from the id lookup ends the Single before any service call.
 */
package com.garrinia.vpcore.validation

import com.garrinia.vpcore.validation.model.UserLoginInformation
import com.garrinia.vpcore.validation.model.ValidationResult
import com.garrinia.vpcore.validation.model.ValidationServiceDecorator
import com.garrinia.vpcore.validation.provider.AdvertisingIdProvider
import io.reactivex.Single

class ThirdPartyValidationStrategy(
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val validationService: ValidationServiceDecorator
) : ValidationStrategy {

    override fun validate(userLoginInformation: UserLoginInformation): Single<ValidationResult> =
        advertisingIdProvider
            .getAdvertisingId()
            .flatMap { advertisingId ->
                validateWithAdvertisingId(userLoginInformation, advertisingId)
            }

    /**
     * Only the body builder and the service method distinguish this from the default strategy.
     */
    private fun validateWithAdvertisingId(
        userLoginInformation: UserLoginInformation,
        advertisingId: String
    ) = validationService.validateThirdParty(userLoginInformation.toThirdPartyBody(advertisingId))
}
