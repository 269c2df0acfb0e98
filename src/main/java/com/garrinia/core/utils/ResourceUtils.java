package com.garrinia.core.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import androidx.annotation.Nullable;

/**
 * Screen-size checks and dp conversions read from the context's current resources.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** Rounds dp * density to the nearest pixel. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A dp size as a pixel size, as getDimensionPixelSize gives it: at least 1px for a non-zero size. */
    public static int getPixelSize(Context context, int dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        int size = (int) (px + 0.5f);
        if (size != 0) return size;
        if (px == 0) return 0;
        return px > 0 ? 1 : -1;
    }

    /** Screen layout size large or extra large. */
    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Smallest width of at least 600dp, so it does not change with orientation. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Current width of at least 600dp, so a phone in landscape can be wide too. */
    public static boolean isWideScreen(Context context) {
        return context.getResources().getConfiguration().screenWidthDp >= 600;
    }

    /** ISO country code of the registered network, or null without telephony. */
    @Nullable
    public static String getNetworkCountryCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null ? telephonyManager.getNetworkCountryIso() : null;
    }
}
