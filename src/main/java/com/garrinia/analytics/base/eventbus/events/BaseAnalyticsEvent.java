/*
 * Abstract analytics event that makes each subclass report a type code, a name, a count, a numeric
 * value and an int timestamp.
 */
package com.garrinia.analytics.base.eventbus.events;

/**
 * Base class for analytics events
 *
 */
public abstract class BaseAnalyticsEvent implements AnalyticsEvent {

    public abstract int getEventType();

    public abstract String getEventName();

    public abstract int getCount();

    public abstract double getValue();

    public abstract int getTimestamp();
}
