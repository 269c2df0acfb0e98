package com.garrinia.features.partners.time;

import java.util.Date;

/**
 * Provides current time.
 */
public final class SystemTimeProvider implements TimeProvider {

    /**
     * Gets current time.
     * @return current time.
     */
    public long getCurrentTimeMillis() {
        // Wall-clock milliseconds since the epoch; equivalent to System.currentTimeMillis().
        return new Date().getTime();
    }
}
