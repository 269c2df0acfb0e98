// Stand-in for the Accengage A4S SDK (com.ad4screen.sdk, not served by any registry):
// the device profile fields to update, by name.
package com.ad4screen.sdk.service.modules.profile;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceInformation {

    private final Map<String, String> values = new LinkedHashMap<>();

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void set(String key, long value) {
        values.put(key, String.valueOf(value));
    }

    public Map<String, String> getValues() {
        return values;
    }
}
