package com.garrinia.analytics.base;

/**
 * The identifier of a tracker. This is an empty interface.
 */
public interface Tracker {
}
