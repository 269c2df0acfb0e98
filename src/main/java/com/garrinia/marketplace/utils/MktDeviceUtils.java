package com.garrinia.marketplace.utils;

/**
 * Only a mobile check is exposed to callers.
 */
public interface MktDeviceUtils {
    boolean isMobile();
}
