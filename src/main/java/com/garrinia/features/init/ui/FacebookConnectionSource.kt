package com.garrinia.features.init.ui

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.f
import com.google.gson.Gson
import com.garrinia.features.userengagement.facebook.ConnectionData
import com.garrinia.features.userengagement.facebook.FacebookConfig
import com.garrinia.features.userengagement.facebook.FacebookGraphHelper
import com.garrinia.features.userengagement.facebook.FbUserData
import io.reactivex.SingleEmitter
import io.reactivex.h
import org.json.JSONObject

/**
 * Turns the callback-based Graph profile request into a single emission.
 */
object FacebookConnectionSource {

    /**
     * Requests the Facebook profile of the user
     *
     * @param token - token from successful Facebook login
     * @return Observable emitting the connection data of the Facebook user
     */
    fun connectionData(token: AccessToken): h<ConnectionData> = h.i { emitter ->
        requestFacebookProfile(token, emitter)
    }

    private fun requestFacebookProfile(token: AccessToken, emitter: SingleEmitter<ConnectionData>) {
        val callback = GraphRequest.GraphJSONObjectCallback { `object`, response ->
            onFacebookProfileResult(emitter, token, `object`, response)
        }
        FacebookGraphHelper.requestGraph(token, callback, FacebookConfig.profileFields)
    }

    private fun onFacebookProfileResult(
        emitter: SingleEmitter<ConnectionData>,
        token: AccessToken,
        `object`: JSONObject?,
        response: f?
    ) {
        // A disposed subscriber is ignored so no result is delivered after cancellation.
        if (!emitter.c()) {
            `object`?.let {
                // A missing JSON body and a body that parses to null both fail with the same
                // error, so callers cannot tell them apart.
                val data: FbUserData? = Gson().fromJson(it.toString(), FbUserData::class.java)
                data?.let {
                    emitter.onSuccess(ConnectionData(token.r(), data))
                } ?: apply {
                    emitter.a(RuntimeException("Fb connection data not available"))
                }
            } ?: apply {
                emitter.a(RuntimeException("Fb connection data not available"))
            }
        }
    }
}
