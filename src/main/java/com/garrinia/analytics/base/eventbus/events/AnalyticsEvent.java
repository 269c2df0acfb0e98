package com.garrinia.analytics.base.eventbus.events;

/**
 * Representation of an analytics event.
 *
 */
public interface AnalyticsEvent {
}
