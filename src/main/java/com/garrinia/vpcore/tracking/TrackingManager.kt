/*
 * Turns third-party analytics and push SDKs on or off according to user consent. initProviders
 * sets up the SDKs at application start, and applyConsent later maps each category's status to
 * enableProvider or disableProvider, which dispatch to the matching SDK call. Categories without a
 * branch fall into the empty else and are ignored.
 */
package com.garrinia.vpcore.tracking

import android.app.Application
import android.content.Context
import com.urbanairship.PrivacyManager
import com.urbanairship.UAirship
import com.garrinia.analytics.AdjustTracker
import com.garrinia.analytics.adotmob.AdotMobTracker
import com.garrinia.analytics.facebook.FacebookTracker
import com.garrinia.analytics.firebase.CrashlyticsTracker
import com.garrinia.analytics.firebase.FirebaseTracker
import com.garrinia.vpcore.tracking.accengage.AccengageActivityCallbacks
import com.garrinia.vpcore.tracking.accengage.AccengageTracker
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.model.ConsentCategory
import timber.log.Timber

class TrackingManager(val context: Context) {

    /**
     * Mixpanel has no disable switch here, so its stored state is reset instead, while Accengage
     * and Airship are switched off through their own settings.
     */
    fun disableProvider(category: ConsentCategory) {
        when (category) {
            ConsentCategory.Crashlytics -> CrashlyticsTracker.disable()
            ConsentCategory.Firebase -> FirebaseTracker.disable()
            ConsentCategory.Facebook -> FacebookTracker.disable()
            ConsentCategory.Accengage -> AccengageTracker.setTrackingEnabled(context, false)
            ConsentCategory.Mixpanel -> MixPanelManager.getInstance(context).reset()
            ConsentCategory.Adjust -> AdjustTracker.disable()
            ConsentCategory.Adotmob -> AdotMobTracker.setOptIn(false)
            ConsentCategory.Airship -> UAirship.shared().privacyManager.disable(PrivacyManager.FEATURE_ANALYTICS)
            else -> {
            }
        }
    }

    fun enableProvider(category: ConsentCategory) {
        when (category) {
            ConsentCategory.Crashlytics -> CrashlyticsTracker.enable()
            ConsentCategory.Firebase -> FirebaseTracker.enable()
            ConsentCategory.Facebook -> FacebookTracker.enable()
            ConsentCategory.Accengage -> AccengageTracker.setTrackingEnabled(context, true)
            // Granting Mixpanel consent only flushes queued events; nothing in this class undoes
            // an earlier reset.
            ConsentCategory.Mixpanel -> MixPanelManager.getInstance(context).flush()
            ConsentCategory.Adjust -> AdjustTracker.enable()
            ConsentCategory.Adotmob -> AdotMobTracker.setOptIn(true)
            ConsentCategory.Airship -> UAirship.shared().privacyManager.enable(PrivacyManager.FEATURE_ANALYTICS)
            else -> {
            }
        }
    }

    /**
     * Accengage is hooked in through activity lifecycle callbacks, and Mixpanel and Airship are
     * not set up here, although the consent methods call UAirship.shared(), which expects Airship
     * to have been started elsewhere.
     */
    fun initProviders(application: Application) {
        CrashlyticsTracker.initialize(application)
        FirebaseTracker.initialize(application)
        FacebookTracker.initialize(application)
        application.registerActivityLifecycleCallbacks(AccengageActivityCallbacks())
        AdjustTracker.initialize(application)
        AdotMobTracker.initialize(application)
    }

    /**
     * Each map entry is handled once, in the map's iteration order; for example {Firebase=1,
     * Adjust=0, Facebook=2} enables Firebase, disables Adjust and leaves Facebook unchanged.
     */
    fun applyConsent(consentData: Map<ConsentCategory, Int>) {
        Timber.d("consentData=$consentData")
        consentData.forEach { (category, status) ->
            // 1 grants the consent, 0 denies it; other values are ignored
            when (status) {
                1 -> enableProvider(category)
                0 -> disableProvider(category)
            }
        }
    }
}
