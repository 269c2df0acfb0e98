/*
 * Holds one titled group of autocomplete suggestions. Each suggestion carries its query and
 * display text, optional append text and link, and a flag for search history.
 */
package com.garrinia.features.search

data class AutocompleteSection(
    val title: String,
    val suggestions: List<Suggestion>
) {
    data class Suggestion(
        val text: String,
        val displayText: String,
        val appendText: String?,
        val linkUrl: String?,
        val searchHistory: Boolean
    )
}
