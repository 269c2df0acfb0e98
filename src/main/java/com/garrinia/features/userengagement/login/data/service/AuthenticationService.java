/*
 * Retrofit endpoints for the password reminder and for sending or changing the activation mail,
 * each POSTing its body object and returning no payload.
 */
package com.garrinia.features.userengagement.login.data.service;

import com.garrinia.features.userengagement.login.data.service.model.ChangeActivationMailBody;
import com.garrinia.features.userengagement.login.data.service.model.RemindPasswordBody;
import com.garrinia.features.userengagement.login.data.service.model.SendActivationMailBody;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthenticationService {
    /**
     * Each method follows the Kotlin suspend calling convention: Kotlin callers await it as a
     * suspend function returning Unit, while the Object return and the Continuation parameter
     * carry the result across suspension.
     */
    @POST("2.0/authentication/remindpassword")
    @Nullable
    Object remindPassword(@Body @NotNull RemindPasswordBody remindPasswordBody, @NotNull Continuation<? super Unit> continuation);

    @POST("2.0/authentication/sendactivationmail")
    @Nullable
    Object sendActivationMail(@Body @NotNull SendActivationMailBody sendActivationMailBody, @NotNull Continuation<? super Unit> continuation);

    @POST("2.0/authentication/changeactivationmail")
    @Nullable
    Object changeActivationMail(@Body @NotNull ChangeActivationMailBody changeActivationMailBody, @NotNull Continuation<? super Unit> continuation);
}
