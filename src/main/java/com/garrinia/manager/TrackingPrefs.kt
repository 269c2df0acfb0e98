/*
 * Reads the A/B test flag from the tracking preference file; it counts as enabled (true) until
 * false is stored under ABTEST_ENABLED.
 */
package com.garrinia.manager

object TrackingPrefs {

    private const val PREFERENCES_NAME_TRACKING = "VP_TRACKING"
    private const val ABTEST_ENABLED = "ABTEST_ENABLED"

    fun getTrackingPrefs(): Preferences = PreferencesManager.getInstance().getPreferenceBase(PREFERENCES_NAME_TRACKING)

    fun isAbTestEnabled(): Boolean = getTrackingPrefs().getBoolean(ABTEST_ENABLED, true)

}
