// Stand-in for the Accengage SDK's key-value data store (not served): strings kept in the device's shared preferences under the store's name.
package com.ad4screen.sdk.common.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public abstract class DataStore {

    private final SharedPreferences preferences;

    protected DataStore(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public abstract int getVersion();

    public abstract boolean handleRecord(int version, JSONObject record);
}
