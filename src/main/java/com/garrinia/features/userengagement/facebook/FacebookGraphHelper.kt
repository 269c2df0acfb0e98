/*
 * Wraps the Facebook SDK's Graph "me" request so that callers name the profile fields to fetch,
 * and offers a shortcut to log out of the SDK session.
 */
package com.garrinia.features.userengagement.facebook

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.login.LoginManager

internal object FacebookGraphHelper {

    private fun joinFields(fields: Array<String>) = fields.joinToString(",")

    fun requestGraph(
        token: AccessToken,
        callback: GraphRequest.GraphJSONObjectCallback,
        requiredFields: Array<String>
    ) {
        val request = GraphRequest.newMeRequest(token, callback)
        val parameters = Bundle()
        // Fields are sent comma-separated, so an array of "id" and "email" becomes "id,email".
        parameters.putString("fields", joinFields(requiredFields))
        request.parameters = parameters
        // The request runs asynchronously and the callback fires once the response arrives.
        request.executeAsync()
    }

    fun logOut() {
        LoginManager.getInstance().logOut()
    }
}
