// Stand-in for Airship (com.urbanairship.android:urbanairship-core/-fcm, not served by any registry):
// the channel whose attributes the app edits; kept on the device.
package com.urbanairship.channel;

import android.content.SharedPreferences;

public class AirshipChannel {

    static final String ATTRIBUTE_PREFIX = "com.urbanairship.channel.attribute.";

    private final SharedPreferences preferences;

    public AirshipChannel(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public AttributeEditor editAttributes() {
        return new AttributeEditor(preferences);
    }

    /** A stored attribute's value as text, or null. */
    public String getAttribute(String key) {
        return preferences.getString(ATTRIBUTE_PREFIX + key, null);
    }
}
