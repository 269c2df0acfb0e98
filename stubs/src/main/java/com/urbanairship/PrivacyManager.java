// Stand-in for Airship (com.urbanairship.android:urbanairship-core/-fcm, not served by any registry):
// which Airship features the user allows; kept on the device.
package com.urbanairship;

import android.content.SharedPreferences;

public class PrivacyManager {

    public static final int FEATURE_NONE = 0;
    public static final int FEATURE_IN_APP_AUTOMATION = 1;
    public static final int FEATURE_MESSAGE_CENTER = 1 << 1;
    public static final int FEATURE_PUSH = 1 << 2;
    public static final int FEATURE_CHAT = 1 << 3;
    public static final int FEATURE_ANALYTICS = 1 << 4;
    public static final int FEATURE_TAGS_AND_ATTRIBUTES = 1 << 5;
    public static final int FEATURE_CONTACTS = 1 << 6;
    public static final int FEATURE_LOCATION = 1 << 7;
    public static final int FEATURE_ALL = (1 << 8) - 1;

    private static final String KEY = "com.urbanairship.PrivacyManager.enabledFeatures";

    private final SharedPreferences preferences;

    PrivacyManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public int getEnabledFeatures() {
        return preferences.getInt(KEY, FEATURE_ALL);
    }

    public void setEnabledFeatures(int features) {
        preferences.edit().putInt(KEY, features & FEATURE_ALL).apply();
    }

    /**
     * This stub keeps only the stored bit mask: no listeners are told when features change, unlike
     * Airship.
     */
    public void enable(int features) {
        setEnabledFeatures(getEnabledFeatures() | features);
    }

    public void disable(int features) {
        setEnabledFeatures(getEnabledFeatures() & ~features);
    }

    public boolean isEnabled(int features) {
        return (getEnabledFeatures() & features) == features;
    }
}
