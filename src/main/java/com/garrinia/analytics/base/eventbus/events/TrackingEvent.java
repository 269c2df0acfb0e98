package com.garrinia.analytics.base.eventbus.events;

/**
 * A marker event with no fields, told apart from other events only by its type.
 */
public final class TrackingEvent implements AnalyticsEvent {
}
