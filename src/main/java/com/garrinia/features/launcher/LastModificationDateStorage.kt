/*
 * Keeps a last-modification date for each locale, stored under a fixed prefix plus the current
 * locale. Reads try an in-memory cache first, then shared preferences, then a database row with
 * the same key, then the epoch default, and whatever is found is cached. saveCurrentDate writes
 * today's date to the cache and to preferences but never to the database. After a save, the
 * preference value takes over from any database value.
 */
package com.garrinia.features.launcher

import android.content.SharedPreferences
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.garrinia.core.utils.DateUtils2
import com.garrinia.core.utils.kotlinx.android.content.putStringValue
import com.garrinia.locale.LocaleManager
import com.garrinia.model.PreferenceIcefox
import com.garrinia.model.PreferenceIcefox_Table
import java.util.Date

class LastModificationDateStorage(
    private val localeManager: LocaleManager,
    private val modificationDatePreferences: SharedPreferences
) {

    /**
     * Keyed by the full preference key, so each locale keeps its own entry. Entries are never
     * removed.
     */
    private val cache: MutableMap<String, String> = mutableMapOf()

    private fun buildPreferenceKey() = PREFERENCE_KEY + localeManager.getCurrentLocale()

    fun getLastModificationDate(): String {
        val key = buildPreferenceKey()
        // Example: with nothing stored for the locale, the result is 1970-01-01, and that value is
        // cached. Later calls then skip preferences and the database even if they change
        // elsewhere.
        return (cache[key]
            ?: readFromPreferences()
            ?: readFromDatabase()
            ?: DEFAULT_DATE)
            .also { newValue -> cache[key] = newValue }
    }

    private fun readFromPreferences(): String? =
        modificationDatePreferences.getString(buildPreferenceKey(), null)

    private fun readFromDatabase(): String? = SQLite
        .select()
        .from(PreferenceIcefox::class.java)
        .where(PreferenceIcefox_Table.key.eq(buildPreferenceKey()))
        .querySingle()
        ?.value

    private fun writePreferences(value: String) =
        modificationDatePreferences
            .edit()
            .putStringValue(buildPreferenceKey(), value)
            .apply()

    fun saveCurrentDate() {
        // If formatting returns null, nothing is written and the previous date stays in use.
        DateUtils2.formatWithPattern(Date(), DEFAULT_DATE_FORMAT)?.let { currentDate ->

            cache[buildPreferenceKey()] = currentDate
            writePreferences(currentDate)
        }
    }

    companion object {
        private const val PREFERENCE_KEY = "VP_UPDATE_DATE"
        private const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"
        private const val DEFAULT_DATE = "1970-01-01"
    }
}
