package com.garrinia.analytics.base.eventbus;

import com.garrinia.analytics.base.eventbus.events.AnalyticsEvent;

/**
 * Represents a subscription to receive analytics events.
 *
 */
public interface AnalyticsEventsObserver {

    /**
     * Called when an analytics event is observed.
     *
     * @param event the observed event
     */
    void onEvent(AnalyticsEvent event);

}
