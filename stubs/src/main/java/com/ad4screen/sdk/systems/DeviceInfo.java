// Stand-in for the Accengage SDK's device information (not served): the screen density and the application's name read from the
// device; no sender is configured and no shared id is given, since nothing is registered with a server.
package com.ad4screen.sdk.systems;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DeviceInfo {

    public enum ScreenDensity {
        ldpi, mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi
    }

    private static DeviceInfo instance;

    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context.getApplicationContext());
        }
        return instance;
    }

    public String getSenderId() {
        return "";
    }

    public String getSharedId() {
        return null;
    }

    public String getApplicationName() {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public ScreenDensity getScreenDensity() {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi >= DisplayMetrics.DENSITY_XXXHIGH) {
            return ScreenDensity.xxxhdpi;
        } else if (dpi >= DisplayMetrics.DENSITY_XXHIGH) {
            return ScreenDensity.xxhdpi;
        } else if (dpi >= DisplayMetrics.DENSITY_XHIGH) {
            return ScreenDensity.xhdpi;
        } else if (dpi >= DisplayMetrics.DENSITY_HIGH) {
            return ScreenDensity.hdpi;
        } else if (dpi >= DisplayMetrics.DENSITY_MEDIUM) {
            return ScreenDensity.mdpi;
        }
        return ScreenDensity.ldpi;
    }
}
