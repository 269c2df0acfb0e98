package com.garrinia.core.utils;

import android.content.Context;

/**
 * The device's screen class, as {@link ResourceUtils} reads it.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static boolean isLargeScreen(Context context) {
        return ResourceUtils.isLargeScreen(context);
    }

    public static boolean isTablet(Context context) {
        return ResourceUtils.isTablet(context);
    }
}
