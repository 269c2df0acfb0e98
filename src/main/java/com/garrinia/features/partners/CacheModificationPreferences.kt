/*
 * Stores and reads one wall-clock timestamp in shared preferences under a single key;
 * getCacheModificationTime returns 0 until saveCacheModificationTimeStamp has run once.
 */
package com.garrinia.features.partners

import android.content.SharedPreferences
import java.util.Date

class CacheModificationPreferences(val sharedPreferences: SharedPreferences) {

    fun getCacheModificationTime(): Long =
        sharedPreferences.getLong("cache_modification_time_stamp", 0)

    fun saveCacheModificationTimeStamp() {
        sharedPreferences.edit()
            .putLong("cache_modification_time_stamp", Date().time)
            .apply()
    }
}
