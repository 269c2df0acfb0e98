/*
 * Keeps recent search terms as a JSON array in user preferences under one key; adding rewrites the
 * whole list, reading parses it back, clearing removes the key.
 */
package com.garrinia.features.search.data

import com.garrinia.core.utils.JsonUtils
import com.garrinia.manager.UserSettings

internal object SearchHistory {

    @JvmStatic
    fun addSearchTerm(searchTerm: String) {
        val searchList = ArrayList<String>()
        searchList.add(searchTerm)
        getHistory()?.let { previousSearches ->
            for (previousSearch in previousSearches) {
                // The new term stays first, case-insensitive copies of it are dropped, and the
                // size caps at five: history [a, B, c, d, e] plus "b" stores [b, a, c, d, e].
                if (searchList.size < HISTORY_MAX_SIZE && !previousSearch.equals(searchTerm, true)) {
                    searchList.add(previousSearch)
                }
            }
        }
        UserSettings
            .getPreferences()
            .putString("SEARCH_LIST", JsonUtils.toJson(searchList))
    }

    @JvmStatic
    fun getHistory(): Array<String>? =
        JsonUtils.fromJson(
            UserSettings
                .getPreferences()
                .getString("SEARCH_LIST"),
            Array<String>::class.java
        )

    @JvmStatic
    fun clearHistory() {
        UserSettings
            .getPreferences()
            .remove("SEARCH_LIST")
    }
}

private const val HISTORY_MAX_SIZE = 5
