/*
 * Receives analytics events and forwards each one to Adjust as an Adjust event. onEvent picks one
 * private track method by event type. All but one of these send a shared, pre-built event from
 * AdjustEvents.kt unchanged. A completed purchase instead sends a completion event, then a
 * first-purchase event when the stored purchase count is zero, then a revenue event carrying the
 * cart total.
 */
package com.garrinia.analytics

import android.content.Context
import com.adjust.sdk.Adjust
import com.garrinia.analytics.base.AnalyticsPreferences
import com.garrinia.analytics.base.eventbus.AnalyticsEventsObserver
import com.garrinia.analytics.base.eventbus.events.AnalyticsEvent
import com.garrinia.analytics.base.eventbus.events.ClickEvent
import com.garrinia.analytics.base.eventbus.events.CompleteClassicAddToCartEvent
import com.garrinia.analytics.base.eventbus.events.CompleteFastAddToCartEvent
import com.garrinia.analytics.base.eventbus.events.CompletedPurchaseEvent
import com.garrinia.analytics.base.eventbus.events.ErrorEvent
import com.garrinia.analytics.base.eventbus.events.LoginEvent
import com.garrinia.analytics.base.eventbus.events.PurchaseEvent
import com.garrinia.analytics.base.eventbus.events.ScreenViewEvent
import com.garrinia.analytics.base.eventbus.events.SearchEvent
import com.garrinia.analytics.base.eventbus.events.SessionEndEvent
import com.garrinia.analytics.base.eventbus.events.SubscriptionEvent
import com.garrinia.analytics.base.eventbus.events.TrackingEvent
import com.garrinia.analytics.base.eventbus.events.ViewCatalogPageEvent
import com.garrinia.analytics.base.eventbus.events.ViewProductPageEvent
import java.util.Currency
import java.util.Locale

/**
 * An observer class that converts application events into Adjust events and sends them to the
 * Adjust server.
 */
class AdjustAnalyticsObserver(context: Context) : AnalyticsEventsObserver {

    /**
     * Used here only to read the stored purchase count in trackRevenueEvent.
     */
    private val adjustTracker = AnalyticsPreferences(context)

    override fun onEvent(event: AnalyticsEvent) {
        // The when is a statement, so an event matching no branch is dropped silently, and only
        // the first matching branch runs.
        when (event) {
            is ErrorEvent -> trackError()
            is LoginEvent -> trackLogin()
            is SubscriptionEvent -> trackSubscription()
            // Matched by equality with the single instance, not by type.
            SessionEndEvent.INSTANCE -> trackSessionEnd()
            is SearchEvent -> trackSearch()
            is TrackingEvent -> trackTrackingEvent()
            is ClickEvent -> trackClick()
            is ViewCatalogPageEvent -> trackCatalogPageView()
            is ViewProductPageEvent -> trackProductPageView()
            is CompleteFastAddToCartEvent -> trackFastAddToCart()
            is CompleteClassicAddToCartEvent -> trackClassicAddToCart()
            is CompletedPurchaseEvent -> trackRevenueEvent(event)
            is ScreenViewEvent -> trackScreenView()
            is PurchaseEvent -> trackPurchase()
        }
    }

    private fun trackRevenueEvent(event: CompletedPurchaseEvent) {
        Adjust.trackEvent(completedPurchaseAdjustEvent)
        // Checked after the completion event is sent. With a count of 0 the first-purchase event
        // also goes out; with 3 it does not. Nothing here updates the count.
        if (adjustTracker.getNbPurchases() == 0) {
            Adjust.trackEvent(firstPurchaseAdjustEvent)
        }

        // The currency comes from the device's default locale, not from the event.
        // Currency.getInstance throws IllegalArgumentException when that locale has no supported
        // country.
        val currencyCode = Currency.getInstance(Locale.getDefault()).currencyCode
        revenueAdjustEvent.setRevenue(event.cartTotal.toString().toDouble(), currencyCode)
        Adjust.trackEvent(revenueAdjustEvent)
    }

    /**
     * Each of these methods sends the same lazily created AdjustEvent instance every time.
     */
    private fun trackError() = Adjust.trackEvent(errorAdjustEvent)

    private fun trackLogin() = Adjust.trackEvent(loginAdjustEvent)

    private fun trackSubscription() = Adjust.trackEvent(subscriptionAdjustEvent)

    private fun trackSessionEnd() = Adjust.trackEvent(sessionEndAdjustEvent)

    private fun trackSearch() = Adjust.trackEvent(searchAdjustEvent)

    private fun trackCatalogPageView() = Adjust.trackEvent(catalogPageAdjustEvent)

    private fun trackProductPageView() = Adjust.trackEvent(productPageAdjustEvent)

    private fun trackClick() = Adjust.trackEvent(clickAdjustEvent)

    private fun trackTrackingEvent() = Adjust.trackEvent(trackingAdjustEvent)

    private fun trackFastAddToCart() = Adjust.trackEvent(fastAddToCartAdjustEvent)

    private fun trackClassicAddToCart() = Adjust.trackEvent(classicAddToCartAdjustEvent)

    private fun trackScreenView() = Adjust.trackEvent(screenViewAdjustEvent)

    private fun trackPurchase() = Adjust.trackEvent(purchaseAdjustEvent)

}
