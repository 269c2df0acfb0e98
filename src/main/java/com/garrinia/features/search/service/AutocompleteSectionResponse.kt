package com.garrinia.features.search.service

/**
 * One section of the autocomplete answer: its title and its suggestions.
 */
data class AutocompleteSectionResponse(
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
