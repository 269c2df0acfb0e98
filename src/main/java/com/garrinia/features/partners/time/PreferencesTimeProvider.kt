/*
 * Adapts CacheModificationPreferences to TimeProvider, so getCurrentTimeMillis returns the stored
 * cache modification time rather than a clock reading.
 */
package com.garrinia.features.partners.time

import com.garrinia.features.partners.CacheModificationPreferences

class PreferencesTimeProvider(
    private val preferences: CacheModificationPreferences
) : TimeProvider {
    override fun getCurrentTimeMillis(): Long = preferences.getCacheModificationTime()
}
