/*
 * Wraps both validation calls and turns each raw response into a ValidationResult or a typed
 * error. In each call, doOnSuccess first stores the server timestamp as a clock offset, then
 * flatMap hands the response to a checker. The third-party path screens Facebook codes first and
 * otherwise falls back to the default checks. The companion object's result codes decide every
 * branch.
 */
package com.garrinia.vpcore.validation.model

import android.os.SystemClock
import com.garrinia.core.utils.DateUtils2
import com.garrinia.vpcore.validation.DateLagStorage
import com.garrinia.vpcore.validation.model.ValidationResult.ProposeUpdate
import com.garrinia.vpcore.validation.model.ValidationResult.Success
import com.garrinia.vpcore.validation.model.body.DefaultValidationBody
import com.garrinia.vpcore.validation.model.body.ThirdPartyValidationBody
import com.garrinia.vpcore.validation.model.error.AccountActivationException
import com.garrinia.vpcore.validation.model.error.CrossLoginException
import com.garrinia.vpcore.validation.model.error.FacebookException
import com.garrinia.vpcore.validation.model.error.FacebookExceptionType
import com.garrinia.vpcore.validation.model.error.ValidationException
import com.garrinia.vpcore.validation.service.ValidationService
import io.reactivex.Single
import timber.log.Timber

class ValidationServiceDecorator internal constructor(
    private val validationService: ValidationService,
    private val dateLagStore: DateLagStorage
) {

    /**
     * Branches are tried top to bottom, so a missing member outranks any code: result 1 with no
     * member fails with ACCOUNT_NOT_FOUND (2), and an unlisted code such as 3 becomes a
     * ValidationException carrying 3.
     */
    private fun checkDefaultResponse(response: ValidationResponse): Single<ValidationResult> {
        return when {
            // This must stay first, because the later branches read response.member, which Kotlin
            // smart-casts to non-null only after this check.
            response.member == null -> {
                Single.error(ValidationException(response.msgKey, ACCOUNT_NOT_FOUND))
            }

            response.resultCode == ACTIVATION_CHALLENGE_FRENCH || response.resultCode == ACTIVATION_CHALLENGE_OTHER -> {
                Single.error(AccountActivationException(response.msgKey, response.resultCode, response.member.email))
            }

            // Cross Login
            response.resultCode == CROSS_LOGIN -> {
                Single.error(CrossLoginException(response.msgKey, response.resultCode, response.member.email, response.member.crossLoginSiteIds))
            }

            // Code 14 is not an error: the member comes back wrapped as ProposeUpdate.
            response.resultCode == UPDATE_DEMANDED -> {
                Single.just(ProposeUpdate(response.member))
            }

            response.resultCode == SUCCESS -> {
                Single.just(Success(response.member))
            }

            else -> Single.error(ValidationException(response.msgKey, response.resultCode))
        }
    }

    private fun checkThirdPartyResponse(response: ValidationResponse): Single<ValidationResult> {
        return when {
            // Codes 11, 12 and 13 are handled before the default checks, so they fail as
            // FacebookException even when member is null.
            isFacebookError(response.resultCode) -> Single.error(mapToFacebookError(response.resultCode, response.msgKey))
            else -> checkDefaultResponse(response)
        }
    }

    /**
     * Only 12 and 13 get their own type; 11 and any other code fall to FACEBOOK_AUTH_FAILURE.
     */
    private fun mapToFacebookError(resultCode: Int, msgKey: String): Throwable = when (resultCode) {
        FACEBOOK_VP_ACCOUNT_EXIST_NO_ASSOCIATION_FB -> FacebookException(FacebookExceptionType.VP_ACCOUNT_EXIST_NO_ASSOCIATION_FB, msgKey)

        FACEBOOK_VP_ACCOUNT_NO_EXIST_NO_ASSOCIATION_FB -> FacebookException(FacebookExceptionType.VP_ACCOUNT_NO_EXIST_NO_ASSOCIATION_FB, msgKey)

        else -> FacebookException(FacebookExceptionType.FACEBOOK_AUTH_FAILURE, msgKey)
    }

    private fun updateServerTimestampInPreferences(response: ValidationResponse) {
        // A null or empty timestamp keeps the previous lag and only logs; an exception thrown
        // while parsing fails the Single from inside doOnSuccess.
        response.timeStamp?.takeIf(String::isNotEmpty)?.let {
            // Stores parsed time minus milliseconds since boot: with a parsed value of 1,000,000
            // and 400,000 since boot, the stored lag is 600,000.
            val dateLag = DateUtils2.parseIsoDateTime(it).time - SystemClock.elapsedRealtime()
            dateLagStore.dateLag = dateLag
        } ?: Timber.e(IllegalValidationResponseException(response))
    }

    /**
     * doOnSuccess runs before flatMap, so the lag is stored even for responses the checker turns
     * into errors; a failed network call skips both steps.
     */
    fun validate(validationBody: DefaultValidationBody): Single<ValidationResult> = validationService.validateDefault(validationBody)
        .doOnSuccess(::updateServerTimestampInPreferences)
        .flatMap(::checkDefaultResponse)

    fun validateThirdParty(thirdPartyValidationBody: ThirdPartyValidationBody): Single<ValidationResult> = validationService.validateThirdParty(thirdPartyValidationBody)
        .doOnSuccess(::updateServerTimestampInPreferences)
        .flatMap(::checkThirdPartyResponse)

    private fun isFacebookError(result: Int): Boolean {
        return result == FACEBOOK_VP_ACCOUNT_EXIST_NO_ASSOCIATION_FB
                || result == FACEBOOK_VP_ACCOUNT_NO_EXIST_NO_ASSOCIATION_FB
                || result == FACEBOOK_AUTH_FAILURE
    }

    companion object {
        //Result Code

        const val UPDATE_DEMANDED = 14
        private const val CROSS_LOGIN = 16

        private const val FACEBOOK_VP_ACCOUNT_EXIST_NO_ASSOCIATION_FB = 12
        private const val FACEBOOK_VP_ACCOUNT_NO_EXIST_NO_ASSOCIATION_FB = 13
        private const val FACEBOOK_AUTH_FAILURE = 11
        private const val SUCCESS = 1
        private const val ACTIVATION_CHALLENGE_FRENCH = 5
        private const val ACTIVATION_CHALLENGE_OTHER = 6
        /**
         * Besides being compared against, this code is also passed to ValidationException when a
         * response has no member.
         */
        internal const val ACCOUNT_NOT_FOUND = 2
    }
}
