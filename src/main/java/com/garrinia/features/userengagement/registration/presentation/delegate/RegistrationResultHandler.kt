/*
 * Interprets a RegistrationResponse and reports the outcome through a RegistrationResultCallback.
 * A SUCCESS code stores the returned code as the member's id, publishes a SubscriptionEvent,
 * informs the AdotMob tracker when the partner opt-in is set, and then reports the member as
 * registered. Other codes go through handleResultCode, where listed codes map to fixed localized
 * messages and the rest fall back to the response's message-key map, routed field by field. A
 * missing code together with an empty map ends in a generic Server Error and an unknown-error
 * dialog on the given activity.
 */
package com.garrinia.features.userengagement.registration.presentation.delegate

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.garrinia.R
import com.garrinia.analytics.adotmob.AdotMobTracker
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus
import com.garrinia.analytics.base.eventbus.events.SubscriptionEvent
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationData
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResponse
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResult
import com.garrinia.logger.LogLevel
import com.garrinia.logger.RemoteLogger
import com.garrinia.model.Member
import com.garrinia.utils.ResourceStrings

internal class RegistrationResultHandler(
    private val context: Context,
    private val frontendLogger: RemoteLogger
) {
    fun handleRegistrationResponse(
        activity: AppCompatActivity,
        member: Member,
        result: RegistrationResponse,
        method: String,
        callback: RegistrationResultCallback
    ) {
        // Any other code, including a null one, takes the error path.
        if (result.responseCode == RegistrationResult.SUCCESS) {
            onRegistrationSucceeded(member, result.data, method, callback)
        } else {
            handleResultCode(activity, result, callback)
        }
    }

    private fun onRegistrationSucceeded(
        member: Member,
        data: RegistrationData,
        method: String,
        callback: RegistrationResultCallback
    ) {
        // The id has to be set first, because the tracker call and the callback below both read
        // memberId from this same Member object.
        member.memberId = data.code
        AnalyticsEventBus.publish(SubscriptionEvent(member.segmentId, method))
        // The tracker receives the member only when the partner opt-in is true.
        if (member.partnerOptIn) {
            AdotMobTracker.sendSegment(member.memberId)
        }
        callback.onMemberRegistered(member, method)
    }

    private fun handleResultCode(
        activity: AppCompatActivity,
        regResult: RegistrationResponse,
        callback: RegistrationResultCallback
    ) {
        val messages = regResult.data.msgKeys
        // A null code short-circuits to the msgKeys fallback. The also block runs after that call
        // returns, so the warning is logged after the callback and any dialog.
        val responseCode = regResult.responseCode ?: return handleEmptyErrors(
            messages,
            callback,
            activity
        ).also {
            frontendLogger.log(LogLevel.Warning, "registration result response has empty result code")
        }
        // Listed codes use fixed resource strings and ignore msgKeys, and the three birthday codes
        // share one message. Codes not listed fall back to msgKeys routing.
        when (responseCode) {
            RegistrationResult.EMAIL_EXISTING -> {
                callback.onBirthdateError(context.getString(R.string.mobile_prelogin_subsciption_error_email_already_exist))
            }
            RegistrationResult.EMAIL_INVALID_FORMAT -> {
                callback.onBirthdateError(context.getString(R.string.mobile_prelogin_subsciption_error_email_wrong_format))
            }
            RegistrationResult.EMAIL_INVALID_LENGTH -> {
                callback.onBirthdateError(context.getString(R.string.mobile_prelogin_subsciption_error_email_empty))
            }
            RegistrationResult.USER_TOO_YOUNG -> {
                callback.onPhoneError(context.getString(R.string.mobile_prelogin_subsciption_error_dateofbirth_minimum))
            }
            RegistrationResult.BIRTHDAY_INVALID_FORMAT,
            RegistrationResult.BIRTHDAY_INVALID_DATE,
            RegistrationResult.BIRTHDAY_IS_REQUIRED -> {
                callback.onPhoneError(context.getString(R.string.mobile_prelogin_subsciption_error_dateofbirth_empty))
            }
            RegistrationResult.SPONSORSHIP_CODE_INVALID -> {
                callback.onFirstNameError(context.getString(R.string.mobile_prelogin_multistepform_mgm_error))
            }
            else -> handleEmptyErrors(messages, callback, activity)
        }
    }

    private fun handleEmptyErrors(
        messages: Map<String, String>?,
        callback: RegistrationResultCallback,
        activity: AppCompatActivity
    ) {
        // Null and empty maps are treated alike: the callback receives the literal Server Error
        // and the unknown-error dialog is shown as well.
        if (messages.isNullOrEmpty()) {
            callback.onEmailError("Server Error")
            AlertDialogs.createUnknownErrorDialog(activity, null)
        } else {
            routeFieldErrors(activity, messages, callback)
        }
    }

    private fun routeFieldErrors(
        activity: AppCompatActivity,
        messages: Map<String, String>,
        callback: RegistrationResultCallback
    ) {
        // Fires one callback per entry, in the map's iteration order, so three entries give three
        // callbacks. Each value is prefixed with mobile.prelogin/, normalized by ResourceStrings
        // and then looked up as a string resource name.
        messages.forEach { entry ->
            val message = ResourceStrings.getStringByName(
                activity,
                ResourceStrings.normalizeKey("mobile.prelogin/" + entry.value)
            )
            // Keys match case-insensitively, so EMAIL and email route the same way. An unknown key
            // reports the literal Server Error and drops the looked-up message.
            when {
                "birthdayDate"
                    .equals(entry.key, ignoreCase = true) -> callback.onPhoneError(message)
                "civility"
                    .equals(entry.key, ignoreCase = true) -> callback.onCityError(message)
                "email"
                    .equals(entry.key, ignoreCase = true) -> callback.onBirthdateError(message)
                "firstName"
                    .equals(entry.key, ignoreCase = true) -> callback.onLastNameError(message)
                "lastName"
                    .equals(entry.key, ignoreCase = true) -> callback.onZipError(message)
                "password"
                    .equals(entry.key, ignoreCase = true) -> callback.onPasswordError(message)
                "SponsorshipCode"
                    .equals(entry.key, ignoreCase = true) -> callback.onFirstNameError(message)
                else -> callback.onEmailError("Server Error")
            }
        }
    }
}
