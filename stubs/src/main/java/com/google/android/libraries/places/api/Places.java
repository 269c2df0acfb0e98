// Stand-in for the Places SDK 2.x (com.google.android.libraries.places:places; Maven Central serves
// only 6.x, which lacks this API): initialisation with the app's key (kept; nothing is sent).
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
