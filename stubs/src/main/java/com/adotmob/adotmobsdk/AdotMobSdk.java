// Stand-in for the Adot (adotmob) SDK's entry class (no public coordinate; minified as
// com.adotmob.adotmobsdk.a in the sources): partner lists, custom segments and the tracking switch
// are kept on the device; nothing is sent.
package com.adotmob.adotmobsdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;

public class AdotMobSdk {

    private static final String PREFERENCES = "adotmob_sdk";
    private static SharedPreferences preferences;

    public AdotMobSdk(Application application) {
        synchronized (AdotMobSdk.class) {
            preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        }
    }

    private static synchronized SharedPreferences preferences() {
        if (preferences == null) {
            throw new IllegalStateException("AdotMobSdk has not been created");
        }
        return preferences;
    }

    public static void setPartners(ArrayList<String> partners) {
        preferences().edit().putStringSet("partners", new HashSet<>(partners)).apply();
    }

    public static void setOptOutPartners(ArrayList<String> partners) {
        preferences().edit().putStringSet("optOutPartners", new HashSet<>(partners)).apply();
    }

    public void setCustomSegment(String key, String value) {
        preferences().edit().putString("segment_" + key, value).apply();
    }

    public void startTracking() {
        preferences().edit().putBoolean("tracking", true).apply();
    }

    public void stopTracking() {
        preferences().edit().putBoolean("tracking", false).apply();
    }

    public boolean isTracking() {
        return preferences().getBoolean("tracking", false);
    }
}
