// Stand-in for Airship (com.urbanairship.android:urbanairship-core/-fcm, not served by any registry):
// collects attribute changes and stores them on apply().
package com.urbanairship.channel;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeEditor {

    private final SharedPreferences preferences;
    private final Map<String, String> changes = new LinkedHashMap<>();

    AttributeEditor(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public AttributeEditor setAttribute(String key, String value) {
        changes.put(key, value);
        return this;
    }

    public AttributeEditor setAttribute(String key, int value) {
        changes.put(key, Integer.toString(value));
        return this;
    }

    public AttributeEditor removeAttribute(String key) {
        changes.put(key, null);
        return this;
    }

    /**
     * This stub only writes the changes to the device's preferences as text, where Airship would
     * send them to its servers.
     */
    public void apply() {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, String> change : changes.entrySet()) {
            if (change.getValue() == null) {
                editor.remove(AirshipChannel.ATTRIBUTE_PREFIX + change.getKey());
            } else {
                editor.putString(AirshipChannel.ATTRIBUTE_PREFIX + change.getKey(), change.getValue());
            }
        }
        editor.apply();
        changes.clear();
    }
}
