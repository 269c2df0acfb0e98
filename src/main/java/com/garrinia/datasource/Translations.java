/*
 * Looks up and stores localized strings kept as key/value rows in the local database.
 * storeTranslations saves a server map inside one DBFlow transaction, building each row key from
 * the group, an underscore, the entry name and a suffix. translate reads a row by the key plus the
 * current locale suffix.
 */
package com.garrinia.datasource;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.garrinia.locale.LocaleManager;
import com.garrinia.model.PreferenceIcefox;
import com.garrinia.model.PreferenceIcefox_Table;
import com.garrinia.utils.StringUtils;

import java.util.Map;

public class Translations {
    public static PreferenceIcefox getPreference(String key) {
        return (PreferenceIcefox) com.raizlabs.android.dbflow.sql.language.SQLite.select().from(PreferenceIcefox.class)
                .where(PreferenceIcefox_Table.key.eq(key))
                .querySingle();
    }

    public static String translate(String key) {
        // A null key throws here; a key that is empty after trimming returns an empty string
        // without any query.
        key = key.trim();

        if (TextUtils.isEmpty(key)) {
            return "";
        }

        String entryKey = key + LocaleManager.getInstance().getTranslationSuffix();
        PreferenceIcefox entry = getPreference(entryKey);

        if (entry == null) {
            // try another time with "_" separator
            entry = getPreference(entryKey.replace('-', '_'));
            if (entry != null) {
                return entry.value;
            } else {
                return key;
            }
        } else {
            return entry.value;
        }
    }

    public static void saveTranslations(Map<String, Map<String, String>> map, String trans, DatabaseWrapper _db) {
        for (Map.Entry<String, Map<String, String>> entry : map.entrySet()) {
            String entryKey = entry.getKey();

            Map<String, String> preferences = entry.getValue();

            for (Map.Entry<String, String> pref : preferences.entrySet()) {
                try {
                    String value = pref.getValue();

                    String key = pref.getKey().trim();

                    // Example: group "home", entry " welcome " and trans "_en" give
                    // "home_welcome_en", assuming normalize leaves those words unchanged.
                    key = StringUtils.normalize(entryKey).trim() + "_"
                            + StringUtils.normalize(key)
                            + trans;
                    PreferenceIcefox preference = new PreferenceIcefox(key, value);
                    preference.save();
                } catch (Exception e) {
                    timber.log.Timber.e(e, Translations.class.getSimpleName());
                }
            }
        }
        // Empties the caller's map once every entry has been tried.
        map.clear();
    }

    /**
     * Store tags and translations in database
     *
     * @param trans       suffix appended to each stored key
     * @param translation Map<String, Map<String ,String>> : store tags and translations
     */
    public static void storeTranslations(String trans, final Map<String, Map<String, String>> translation) {
        // Runs all the saves in one transaction on AppDatabase.
        FlowManager.getDatabase(AppDatabase.class).executeTransaction(_db -> saveTranslations(translation, trans, _db));
    }
}
