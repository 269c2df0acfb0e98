/*
 * Session end event with no state, offered as a shared INSTANCE so callers can send it without
 * building a new object.
 */
package com.garrinia.analytics.base.eventbus.events;

public final class SessionEndEvent implements AnalyticsEvent {
    public static final SessionEndEvent INSTANCE = new SessionEndEvent();
}
