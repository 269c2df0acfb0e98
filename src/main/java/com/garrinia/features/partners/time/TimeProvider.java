package com.garrinia.features.partners.time;

/**
 * Abstraction API for different sources for current time.
 */
public interface TimeProvider {
    long getCurrentTimeMillis();
}
