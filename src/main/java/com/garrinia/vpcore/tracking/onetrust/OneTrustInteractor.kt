/*
 * Wraps the OneTrust headless SDK for consent. getOneTrustSdk hands out an SDK instance and starts
 * it only when the app language differs from the language of the last successful start.
 * getConsentData reads per-category consent through that SDK. currentLanguage and appliedTheme are
 * written under sdkMutex after a successful start, and applyUiParams later compares the current
 * theme with appliedTheme. Construction registers one broadcast receiver per TrackingCategory,
 * each built with trackingManager.
 */
package com.garrinia.vpcore.tracking.onetrust

import android.content.Context
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.garrinia.locale.LocaleManager
import com.garrinia.vpcore.tracking.R
import com.garrinia.vpcore.tracking.TrackingManager
import com.garrinia.vpcore.tracking.model.ConsentCategory
import com.garrinia.vpcore.tracking.model.TrackingCategory
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OneTrustInteractor(
    private val context: Context,
    private val uiParamsProvider: OneTrustUIParamsProvider,
    private val localeManager: LocaleManager,
    private val trackingManager: TrackingManager
) {
    private val sdkMutex = Mutex()
    /**
     * Null until the first successful start, so the first getOneTrustSdk call always starts the
     * SDK.
     */
    private var currentLanguage: String? = null
    private var appliedTheme: OneTrustTheme? = null

    init {
        registerReceivers()
    }

    /**
     * Reads the status of each TrackingCategory's group id, then re-keys the result by
     * ConsentCategory; a category whose trackingCategory has no entry in the first map gets -1.
     */
    suspend fun getConsentData(): Map<ConsentCategory, Int> {
        val otSdk = getOneTrustSdk()

        val map = TrackingCategory.values().map {
            it to otSdk.getConsentStatusForGroupId(it.toGroupId())
        }.toMap()

        return ConsentCategory.values().map {
            it to (map[it.trackingCategory] ?: -1)
        }.toMap()
    }

    /**
     * A new SDK object is built on every call. The mutex is held across the suspended start, so
     * concurrent callers wait, then find currentLanguage already set and skip the restart. A
     * failed start leaves both fields unchanged, so the next call tries again.
     */
    suspend fun getOneTrustSdk(): OTPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)
        .apply {
            sdkMutex.withLock {
                val language = localeManager.getCurrentLocale().language
                val currentTheme = OneTrustTheme.fromContext(context)

                // Only reinit on language change
                if (currentLanguage != language) {
                    val url = context.getString(R.string.oneTrust_url)
                    val appId = context.getString(R.string.oneTrust_applicationId)
                    val params = uiParamsProvider.buildSdkParams(currentTheme)

                    if (initOneTrust(this, url, appId, language, params)) {
                        currentLanguage = language
                        appliedTheme = currentTheme // Theme is only applied on init
                    }
                }
            }
        }

    private suspend fun initOneTrust(
        sdk: OTPublishersHeadlessSDK,
        url: String,
        appId: String,
        language: String,
        params: OTSdkParams
    ): Boolean =
        suspendCoroutine { continuation ->
            Timber.i("Init one trust: url=$url appId=$appId language=$language")
            // The coroutine resumes only when SdkStartCallback reports success (true) or failure
            // (false).
            sdk.startSDK(url, appId, language, params, SdkStartCallback(continuation))
        }

    private fun registerReceivers() {
        TrackingCategory.values().forEach {
            val receiver = OneTrustReceiver(it, trackingManager)
            context.registerReceiver(receiver, receiver.buildIntentFilter())
        }
    }

    fun applyUiParams(otSdk: OTPublishersHeadlessSDK, context: Context) {
        // Only push UX params when the theme differs from the one applied at init
        val newTheme = OneTrustTheme.fromContext(context)
        // appliedTheme is null before any successful start, so the params are always pushed then.
        // It is not updated here, so every call with a theme that differs from the init theme
        // pushes again.
        if (newTheme != appliedTheme) {
            val uxParams = uiParamsProvider.buildUxParams(newTheme)
            otSdk.setOTUXParams(uxParams)
        }
    }

    class SdkStartCallback(private val continuation: Continuation<Boolean>) : OTCallback {
        override fun onSuccess(response: OTResponse) {
            continuation.resume(true)
        }

        override fun onFailure(response: OTResponse) {
            Timber.d("OneTrust failed to initialize:${response.responseMessage}")
            continuation.resume(false)
        }
    }
}
