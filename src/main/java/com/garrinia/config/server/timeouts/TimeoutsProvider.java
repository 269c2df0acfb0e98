package com.garrinia.config.server.timeouts;

/**
 * Provides the timeout data for the read, write and connect timeouts
 */
public interface TimeoutsProvider {

    TimeoutData getReadTimeout();

    TimeoutData getWriteTimeout();

    TimeoutData getConnectTimeout();

}
