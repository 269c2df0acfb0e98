/*
 * Bridges a registration response to the presentation-layer callback. register converts the
 * MemberModel to a Member and hands it to RegistrationResultHandler. It also wraps the caller's
 * RegistrationCallback in an adapter implementing RegistrationResultCallback. The adapter turns
 * success into a MemberModel carrying the new memberId, and it collapses every field-specific
 * error into onError.
 */
package com.garrinia.features.userengagement.registration.presentation.delegate

import androidx.appcompat.app.AppCompatActivity
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResponse
import com.garrinia.features.userengagement.registration.presentation.mapper.RegistrationMemberMapper
import com.garrinia.features.userengagement.registration.presentation.model.MemberModel
import com.garrinia.model.Member

internal class RegistrationCoordinator(
    private val memberModelMapper: RegistrationMemberMapper,
    private val registrationResultHandler: RegistrationResultHandler
) {

    fun register(
        appCompatActivity: AppCompatActivity,
        signUpMethod: String,
        memberModel: MemberModel,
        registrationResponse: RegistrationResponse,
        callback: RegistrationCallback
    ) {
        registrationResultHandler.handleRegistrationResponse(
            appCompatActivity,
            memberModelMapper.toMember(memberModel),
            registrationResponse,
            signUpMethod,
            RegistrationCallbackAdapter(
                callback = callback,
                memberModel = memberModel
            )
        )
    }

    private class RegistrationCallbackAdapter(
        private val callback: RegistrationCallback,
        private val memberModel: MemberModel
    ) : RegistrationResultCallback {
        override fun onMemberRegistered(member: Member, method: String) {
            // memberId comes from the Member that the handler has just filled from the response
            // data's code. The rest of the result is a copy of the caller's original model, so no
            // other change made to the Member is carried back.
            callback.onSuccess(memberModel.copy(memberId = member.memberId))
        }

        /**
         * Each error override wraps the message in a plain Throwable, so the caller gets only the
         * text and cannot tell which field it belongs to. A response with several field errors
         * produces several onError calls.
         */
        override fun onEmailError(error: String) {
            callback.onError(Throwable(error))
        }

        override fun onPasswordError(error: String) {
            callback.onError(Throwable(error))
        }

        override fun onFirstNameError(error: String) {
            callback.onError(Throwable(error))
        }

        override fun onLastNameError(error: String) {
            callback.onError(Throwable(error))
        }

        override fun onBirthdateError(error: String) {
            callback.onError(Throwable(error))
        }

        override fun onPhoneError(error: String) {
            callback.onError(Throwable(error))
        }

        override fun onCityError(error: String) {
            callback.onError(Throwable(error))
        }

        override fun onZipError(error: String) {
            callback.onError(Throwable(error))
        }
    }
}
