/*
 * A headless fragment that runs the Facebook login, asks the Graph API for the configured profile
 * fields with the resulting token, parses the JSON into FbUserData and publishes it on
 * FacebookConnectorBus. The login flow reports back through onActivityResult, which has to be
 * forwarded to the CallbackManager. Cancelled or failed logins are only logged, so no result
 * reaches the connector in those cases.
 */
package com.garrinia.features.userengagement.facebook

import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import org.json.JSONObject
import timber.log.Timber

internal class FacebookFragment : Fragment() {

    /**
     * Created lazily and kept for the fragment's lifetime so that the same manager both receives
     * activity results and is unregistered in onDestroy.
     */
    private val callbackManager by lazy { CallbackManager.Factory.create() }
    private val loginManager by lazy { LoginManager.getInstance() }

    private val loginCallback = object : FacebookCallback<LoginResult> {
        override fun onCancel() {
            Timber.w("Facebook connection cancelled")
        }

        override fun onError(error: FacebookException) {
            Timber.e(error, "Facebook connection error")
        }

        override fun onSuccess(loginResult: LoginResult) {
            val token = loginResult.accessToken
            startUserDataRequest(token, FacebookConfig.profileFields)
        }
    }

    fun connect() {
        // Logging out first discards any cached session, so each call goes through a fresh login
        // and a fresh token.
        loginManager.logOut()
        // The callback must be registered before the login starts, or the result delivered through
        // onActivityResult would have no handler.
        loginManager.registerCallback(callbackManager, loginCallback)
        loginManager.logInWithReadPermissions(this, FacebookConfig.permissions)
    }

    private fun startUserDataRequest(token: AccessToken, fields: Array<String>) {
        // The GraphResponse is ignored; a null JSON object means no data is published at all.
        val callback = GraphRequest.GraphJSONObjectCallback { data, _ ->
            handleUserData(data, token)
        }
        FacebookGraphHelper.requestGraph(token, callback, fields)
    }

    private fun handleUserData(json: JSONObject?, token: AccessToken) {
        json?.let {
            val userData = parseUserData(it)
            publishConnection(token, userData)
        }
    }

    private fun parseUserData(json: JSONObject): FbUserData {
        // Gson fills the fields by their SerializedName keys; keys missing from the response stay
        // null.
        return Gson().fromJson(json.toString(), FbUserData::class.java)
    }

    private fun publishConnection(token: AccessToken, userData: FbUserData) {
        FacebookConnectorBus.publish(
            ConnectionData(
                token = token.token,
                fbUserData = userData
            )
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, loginCallback is never invoked.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        loginManager.unregisterCallback(callbackManager)
    }

    companion object

}
