/*
 * Drives a Facebook login for an activity by adding a headless FacebookFragment, subscribing to
 * FacebookConnectorBus and turning each ConnectionData it receives into a ConnectionResult for the
 * listener. connect must come before setListener, because setListener starts the login only when
 * an activity is held. disconnect ends the subscription and drops the activity but keeps the
 * listener.
 */
package com.garrinia.features.userengagement.facebook

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import timber.log.Timber

private const val FACEBOOK_FRAGMENT_TAG = "FacebookFragment"

internal class FacebookConnector(
) {

    private var activity: FragmentActivity? = null
    private var listener: ConnectionResultListener? = null
    /**
     * Starts as an empty disposable, so calling disconnect before connect does nothing harmful.
     */
    private var disposable: Disposable = Disposables.empty()

    fun connect(activity: FragmentActivity) {
        this.activity = activity
        addFragment(activity.supportFragmentManager)
        disposable = FacebookConnectorBus.getConnectionStream()
            .subscribe(
                { onConnectionData(it) },
                { Timber.e(it) }
            )
    }

    private fun onConnectionData(connectionData: ConnectionData) {
        dispatchResult(connectionData)
    }

    private fun addFragment(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction()
            .add(FacebookFragment(), FACEBOOK_FRAGMENT_TAG)
            .commit()
    }

    fun setListener(listener: ConnectionResultListener) {
        this.listener = listener
        // When no activity is held, the listener is stored but no login is started.
        activity?.supportFragmentManager?.also { findFragment(it).connect() }
    }

    fun disconnect() {
        disposable.dispose()
        activity = null
    }

    private fun findFragment(fragmentManager: FragmentManager) =
        fragmentManager.findFragmentByTag(FACEBOOK_FRAGMENT_TAG) as FacebookFragment

    private fun dispatchResult(connectionData: ConnectionData) {
        // For example, a token of "abc" with a null or empty email yields IncompleteData, not
        // Success.
        if (isComplete(connectionData)) {
            // The ?: "" fallbacks only satisfy the non-null types, since isComplete has already
            // rejected null or empty values.
            listener?.onConnectionResult(
                ConnectionResult.Success(
                    token = connectionData.token ?: "",
                    email = connectionData.fbUserData.email ?: "",
                    userId = connectionData.fbUserData.id ?: "",
                    userData = connectionData.fbUserData
                )
            )
        } else {
            listener?.onConnectionResult(ConnectionResult.IncompleteData(connectionData.fbUserData))
        }
    }

    private fun isComplete(connectionData: ConnectionData) =
        !connectionData.token.isNullOrEmpty()
                && !connectionData.fbUserData.email.isNullOrEmpty()
                && !connectionData.fbUserData.id.isNullOrEmpty()
}
