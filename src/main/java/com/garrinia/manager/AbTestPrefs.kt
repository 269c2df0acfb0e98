/*
 * Keeps A/B testing values and filter values as strings in two separate preference files, each
 * fetched from PreferencesManager by its own name. Reads return null for a missing key, and
 * clearing one file leaves the other untouched.
 */
package com.garrinia.manager

object AbTestPrefs {

    private const val PREFERENCES_NAME_TESTING_DATA = "VP_AB_TESTING_DATA"
    private const val PREFERENCES_NAME_FILTERS_DATA = "VP_AB_FILTERS_DATA"

    fun clearTestingData() {
        getTestingPrefs().clear()
    }

    fun clearFilters() {
        getFiltersPrefs().clear()
    }

    /**
     * Returns null when the key has never been written, because the default passed is null.
     */
    fun getTestingValue(key: String?): String? = getTestingPrefs().getString(key, null)

    fun getTestingPrefs(): Preferences = PreferencesManager.getInstance().getPreferenceBase(PREFERENCES_NAME_TESTING_DATA)

    fun getFiltersPrefs(): Preferences = PreferencesManager.getInstance().getPreferenceBase(PREFERENCES_NAME_FILTERS_DATA)

    fun getFilterValue(key: String?): String? = getFiltersPrefs().getString(key, null)

    fun setFilterValue(key: String?, value: String?) {
        getFiltersPrefs().putString(key, value)
    }

    fun setTestingValue(key: String?, value: String?) {
        getTestingPrefs().putString(key, value)
    }
}
