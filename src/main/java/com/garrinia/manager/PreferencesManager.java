/*
 * Gives static access to named SharedPreferences-backed stores, creating each Preferences wrapper
 * on first request and reusing it from a name-keyed table. Most helpers use the application data
 * store, while the catalogue display mode and the order status list live in a separate filter
 * store. Every store is built with the static appContext, so a store requested before setContext
 * is created with a null context and kept.
 */
package com.garrinia.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("SameParameterValue")
public class PreferencesManager {

    /**
     * Holder idiom: the JVM creates the instance when getInstance first touches this class,
     * without explicit locking.
     */
    public static class SingletonHolder {
        public static final PreferencesManager instance = new PreferencesManager();
    }

	@SuppressLint("StaticFieldLeak")
	public static Context appContext;
    public final Map<String, Preferences> preferencesByName = new Hashtable<>();


    public PreferencesManager() {
    }

    public static Preferences getApplicationDataPreferences() {
        return getInstance().getPreferenceBase("VP_APPLICATIONDATA");
    }

    public static PreferencesManager getInstance() {
        return SingletonHolder.instance;
    }

    public static int getCatalogueDisplayMode() {
        Preferences preferences = getInstance().getPreferenceBase("PREFERENCE_FILTER");
        // A missing key also yields 2, so callers never see 0; any other stored value, for example
        // 1, is returned as is.
        int displayMode = preferences.getInt("CATALOGUE_DISPLAY_MODE", 2);
        // A stored 0 falls back to the default mode
        if (displayMode == 0)
            return 2;

        return displayMode;
    }

    public static Locale getCulture() {
        String country = null;
        String language = getApplicationDataPreferences().getString("VP_CULTURE", country);
        // Accepts hyphen or underscore separators. "fr-FR" becomes Locale("fr", "FR"), "fr" gets
        // an empty country, a missing key gives null, and a value such as "_" splits into no
        // tokens and also gives null.
        if (language != null) {
            language = language.replace('-', '_');
            String[] tokens = language.split("_");
            if (tokens.length == 0) {
                return null;
            }
            if (tokens.length == 1) {
                country = "";
            }
            else {
                country = tokens[1];
            }
            return new Locale(tokens[0], country);
        }
        return null;
    }

	@Deprecated
    public static Long getDateLag() {
        // Defaults to the current time in milliseconds when nothing was stored.
        return getApplicationDataPreferences().getLong("PREF_DATELAG", new Date().getTime());
    }

    public static Integer getPartnerId() {
        // A result of 0 is reported as null, so a partner id of 0 cannot be told apart from none.
        int partnerId = getApplicationDataPreferences().getIntOrZero("PARTNER_ID");
        if (partnerId == 0)
            return null;
        return partnerId;
    }

    public static boolean isSet(String key) {
        return getApplicationDataPreferences().getBoolean(key, false);
    }

    public static List<String> getStatusList() {
        Preferences preferences = getInstance().getPreferenceBase("PREFERENCE_FILTER");
        // Reads Status_0 up to Status_(size-1), and a missing entry reads as "". The HashSet drops
        // duplicates and order, so stored ["a", "b", "a"] returns two items in no fixed order.
        int nbStatus = preferences.getInt("Status_size", 0);
        int i;
        Set<String> list = new HashSet<>(nbStatus);
        for (i = 0; i < nbStatus; i++) {
            list.add(preferences.getString("Status_" + i, ""));
        }
        return new ArrayList<>(list);
    }

    public static String getValidateScenario() {
        return getApplicationDataPreferences().getString("VP_VALIDATE_SCENARIO", "");
    }

	public static void setContext(Context context) {
        appContext = context;
    }

    public static void setStatusList(List<String> orderStatusList) {
        PreferencesManager vpDalManager = getInstance();
        Preferences preferences = vpDalManager.getPreferenceBase("PREFERENCE_FILTER");
        SharedPreferences.Editor editor = preferences.edit();
        // Old entries beyond the new size stay in the file but are ignored, since getStatusList
        // stops at Status_size; apply writes asynchronously.
        editor.putInt("Status_size", orderStatusList.size());

        for (int i = 0; i < orderStatusList.size(); i++) {
            editor.putString("Status_" + i, orderStatusList.get(i));
        }
        editor.apply();
    }

    public static void setCatalogueDisplayMode(int catalogueDisplayMode) {
        Preferences preferences = getInstance().getPreferenceBase("PREFERENCE_FILTER");
        preferences.putInt("CATALOGUE_DISPLAY_MODE", catalogueDisplayMode);
    }

    /**
     * Locale.toString joins language and country with an underscore, for example fr_FR, which
     * getCulture splits back.
     */
    public static void setCulture(Locale culture) {
        getApplicationDataPreferences().putString("VP_CULTURE", culture.toString());
    }

    public static void setPartnerId(int partnerId) {
        getApplicationDataPreferences().putInt("PARTNER_ID", partnerId);
    }

	public static void clearPreference(String preferenceKey) {
		// Stores true, so isSet reports true for this key afterwards.
		getApplicationDataPreferences().putBoolean(preferenceKey, true);
	}

    public static void setValidateScenario(String scenario) {
        getApplicationDataPreferences().putString("VP_VALIDATE_SCENARIO", scenario);
    }

    public static boolean shouldUpdateAppParameters() {
        // Defaults to true when the flag was never written.
        return getApplicationDataPreferences().getBoolean("VP_SHOULD_UPDATE_APP_PARAMETERS", true);
    }

    public Preferences getPreferenceBase(String name) {
        if (!hasPreferences(name)) {
            preferencesByName.put(name, new Preferences(appContext, name));
        }
        return preferencesByName.get(name);
    }

    public boolean hasPreferences(String preferencesName) {
        return preferencesByName.containsKey(preferencesName);
    }

    /**
     * The flags of the application data preferences.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return getApplicationDataPreferences().getBoolean(key, defaultValue);
    }

    public SharedPreferences.Editor edit() {
        return getApplicationDataPreferences().edit();
    }
}
