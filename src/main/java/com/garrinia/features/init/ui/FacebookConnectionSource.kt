/*
 * Wraps a callback-based Facebook Graph profile request in an Rx Single. Subscribing sends the
 * request through FacebookGraphHelper with the configured profile fields. The callback parses the
 * returned JSON with Gson into FbUserData and emits it, together with the access token string, as
 * ConnectionData. A missing JSON object or a null parse result ends the Single with an error
 * instead.
 */
package com.garrinia.features.init.ui

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.gson.Gson
import com.garrinia.features.userengagement.facebook.ConnectionData
import com.garrinia.features.userengagement.facebook.FacebookConfig
import com.garrinia.features.userengagement.facebook.FacebookGraphHelper
import com.garrinia.features.userengagement.facebook.FbUserData
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.json.JSONObject

object FacebookConnectionSource {

    /**
     * Requests the Facebook profile of the user
     *
     * @param token - token from successful Facebook login
     * @return Observable emitting the connection data of the Facebook user
     */
    internal fun connectionData(token: AccessToken): Single<ConnectionData> = Single.create { emitter ->
        requestFacebookProfile(token, emitter)
    }

    /**
     * The request starts only when the Single is subscribed, and the callback keeps that
     * subscriber's emitter so the profile is delivered to it.
     */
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
        response: GraphResponse?
    ) {
        // If the subscriber has already disposed, the response is ignored and nothing is emitted.
        if (!emitter.isDisposed()) {
            `object`?.let {
                val data: FbUserData? = Gson().fromJson(it.toString(), FbUserData::class.java)
                data?.let {
                    emitter.onSuccess(ConnectionData(token.token, data))
                } ?: apply {
                    emitter.onError(RuntimeException("Fb connection data not available"))
                }
            } ?: apply {
                emitter.onError(RuntimeException("Fb connection data not available"))
            }
        }
    }
}
