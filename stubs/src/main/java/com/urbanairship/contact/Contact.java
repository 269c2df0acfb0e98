// Stand-in for Airship (com.urbanairship.android:urbanairship-core/-fcm, not served by any registry):
// the user the device is associated with; kept on the device.
package com.urbanairship.contact;

import android.content.SharedPreferences;

public class Contact {

    private static final String KEY = "com.urbanairship.contact.namedUserId";

    private final SharedPreferences preferences;

    public Contact(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void identify(String namedUserId) {
        preferences.edit().putString(KEY, namedUserId).apply();
    }

    public String getNamedUserId() {
        return preferences.getString(KEY, null);
    }
}
