// Stand-in for the DeviceInsight ("fraudnet") collector (no public coordinate): collect() gathers
// this device's attributes into the JSON payload that the app sends with a payment or sign-up.
// It reads only the device; it sends nothing itself.
package com.deviceinsight.android;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceInsightCollector {

    private final Context context;

    public DeviceInsightCollector(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String collect() {
        JSONObject payload = new JSONObject();
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            payload.put("manufacturer", Build.MANUFACTURER)
                    .put("model", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .put("sdkInt", Build.VERSION.SDK_INT)
                    .put("screen", metrics.widthPixels + "x" + metrics.heightPixels)
                    .put("density", metrics.densityDpi)
                    .put("locale", Locale.getDefault().toString())
                    .put("timeZone", TimeZone.getDefault().getID())
                    .put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                    .put("packageName", context.getPackageName())
                    .put("collectedAt", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return payload.toString();
    }
}
