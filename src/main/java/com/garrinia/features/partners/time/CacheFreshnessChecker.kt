/*
 * Compares the time from currentTimeProvider with the stored cache time and treats the cache as
 * valid while the gap is at most 24 hours.
 */
package com.garrinia.features.partners.time

import java.util.concurrent.TimeUnit

class CacheFreshnessChecker(
    private val currentTimeProvider: SystemTimeProvider,
    private val cachedTimeProvider: PreferencesTimeProvider
) {
    fun isCacheValid(): Boolean {
        val currentTime = currentTimeProvider.getCurrentTimeMillis()
        val cachedTime = cachedTimeProvider.getCurrentTimeMillis()

        val milliTimeDiff = currentTime - cachedTime

        // Exactly 24 hours (86,400,000 ms) still passes, and a stored time later than the current
        // one gives a negative gap, which also passes.
        return milliTimeDiff <= TimeUnit.HOURS.toMillis(24)
    }
}
