/*
 * Tracks analytics events by handing the app context to each event's own tracker, wrapped in a
 * Completable.
 */
package com.garrinia.features.home.domain.interactor

import android.content.Context
import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import io.reactivex.Completable

/**
 * Default implementation of analytics interactor
 *
 */
class AnalyticsInteractorImpl(private val context: Context) : AnalyticsInteractor {

    override fun trackEvent(event: MixpanelEvent): Completable {
        // Tracking runs only on subscription, and again on each new subscription.
        return Completable.fromAction {
            event.tracker.track(context)
        }
    }
}
