package com.garrinia.config.server.timeouts;

import java.util.concurrent.TimeUnit;

/**
 * Simple implementation of the {@link TimeoutsProvider} interface serving the same timeout for all cases
 */
public final class DefaultTimeoutsProvider implements TimeoutsProvider {

    /**
     * A single 15-second value shared by the read, write and connect timeouts.
     */
    public final TimeoutData timeout = new TimeoutData(15, TimeUnit.SECONDS);

    @Override
    public TimeoutData getReadTimeout() {
        return timeout;
    }

    @Override
    public TimeoutData getWriteTimeout() {
        return timeout;
    }

    @Override
    public TimeoutData getConnectTimeout() {
        return timeout;
    }

}
