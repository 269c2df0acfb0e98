/*
 * Validates a login in two steps: it fetches the advertising id, then sends the validation service
 * a default body built from the login information and that id. If the id lookup fails, the Single
 * ends with that error and the service is never called.
 */
package com.garrinia.vpcore.validation

import com.garrinia.vpcore.validation.model.UserLoginInformation
import com.garrinia.vpcore.validation.model.ValidationResult
import com.garrinia.vpcore.validation.model.ValidationServiceDecorator
import com.garrinia.vpcore.validation.provider.AdvertisingIdProvider
import io.reactivex.Single

class DefaultValidationStrategy(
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
     * Only the body builder and the service method distinguish this from the third-party strategy.
     */
    private fun validateWithAdvertisingId(
        userLoginInformation: UserLoginInformation,
        advertisingId: String
    ) = validationService.validate(userLoginInformation.toDefaultBody(advertisingId))
}
