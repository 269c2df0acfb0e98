/*
 * Sets up the OneTrust consent SDK and reports each step through a LiveData of ComplianceState.
 * initialize checks ConsentState, then a coroutine fetches the SDK on first use, registers a
 * listener that maps SDK view events to states, and publishes Success with the SDK's banner
 * decision. showBanner and showPreferenceCenter apply UI params and open SDK screens, so they need
 * that setup to have finished. Any exception in the setup coroutine is logged and becomes Error.
 */
package com.garrinia.vpcore.tracking.compliance

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.garrinia.vpcore.tracking.onetrust.OneTrustEventListener
import com.garrinia.vpcore.tracking.onetrust.OneTrustInteractor
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

internal class CookieComplianceViewModel(
    private val oneTrustInteractor: OneTrustInteractor
) : ViewModel() {

    private val mutableState = MutableLiveData<ComplianceState>()
    val state: LiveData<ComplianceState>
        get() = mutableState

    /**
     * Assigned only inside the setup coroutine; reading it earlier, as the show methods do, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var otSdk: OTPublishersHeadlessSDK

    /**
     * Each SDK callback overwrites the state with the matching value; the consent string given on
     * dismissal is not used.
     */
    private fun createListener() = object : OneTrustEventListener() {
        override fun allSDKViewsDismissed(consentInt: String) {
            mutableState.value = ComplianceState.AllViewsDismissed
        }

        override fun onHideBanner() {
            mutableState.value = ComplianceState.BannerHidden
        }

        override fun onHidePreferenceCenter() {
            mutableState.value = ComplianceState.PreferenceCenterHidden
        }

        override fun onShowBanner() {
            mutableState.value = ComplianceState.BannerShown
        }

        override fun onShowPreferenceCenter() {
            mutableState.value = ComplianceState.PreferenceCenterShown
        }
    }

    fun initialize() {
        // When consent is disabled the SDK is never created, so Error is published and the show
        // methods must not be called.
        if (ConsentState.isEnabled()) {
            initOneTrustSdk()
        } else {
            mutableState.value = ComplianceState.Error
        }
    }

    private fun initOneTrustSdk() {
        viewModelScope.launch(CoroutineErrorHandler()) {
            // Loading goes out first so observers see progress before the SDK fetch, which may
            // throw into CoroutineErrorHandler.
            mutableState.value = ComplianceState.Loading
            // The guard stops a repeated initialize from fetching the SDK again and adding a
            // second listener, which would publish each event twice.
            if (!::otSdk.isInitialized) {
                otSdk = oneTrustInteractor.getOneTrustSdk()
                otSdk.addEventListener(createListener())
            }
            mutableState.value = ComplianceState.Success(shouldShowBanner = otSdk.shouldShowBanner())
        }
    }

    fun showBanner(appCompatActivity: AppCompatActivity) {
        oneTrustInteractor.applyUiParams(otSdk, appCompatActivity)
        otSdk.showBannerUI(appCompatActivity)
    }

    fun showPreferenceCenter(appCompatActivity: AppCompatActivity) {
        oneTrustInteractor.applyUiParams(otSdk, appCompatActivity)
        otSdk.showPreferenceCenterUI(appCompatActivity)
    }

    /**
     * Passed to launch so a throw from getOneTrustSdk or shouldShowBanner is caught here rather
     * than crashing, and the state becomes Error.
     */
    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
            mutableState.value = ComplianceState.Error
        }
    }
}
