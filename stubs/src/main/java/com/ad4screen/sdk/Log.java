// Stand-in for the Accengage SDK's logger (com.ad4screen.sdk.Log, not served): writes to the device log under the tag A4S.
package com.ad4screen.sdk;

public final class Log {

    private static final String TAG = "A4S";

    private Log() {
    }

    public static void debug(String message, Object... details) {
        android.util.Log.d(TAG, message + describe(details));
    }

    public static void info(String message, Object... details) {
        android.util.Log.i(TAG, message + describe(details));
    }

    public static void warn(String message, Object... details) {
        android.util.Log.w(TAG, message + describe(details));
    }

    public static void error(String message, Object... details) {
        android.util.Log.e(TAG, message + describe(details));
    }

    public static void internal(String message, Object... details) {
        android.util.Log.v(TAG, message + describe(details));
    }

    private static String describe(Object[] details) {
        StringBuilder text = new StringBuilder();
        for (Object detail : details) {
            text.append(' ').append(detail instanceof Throwable ? android.util.Log.getStackTraceString((Throwable) detail) : detail);
        }
        return text.toString();
    }
}
