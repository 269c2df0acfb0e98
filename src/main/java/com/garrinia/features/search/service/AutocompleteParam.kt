package com.garrinia.features.search.service

/**
 * Body of the autocomplete request: how many sections and suggestions a section at most, and the
 * typed term.
 */
data class AutocompleteParam(
    val sectionLimit: Int,
    val suggestionLimit: Int,
    val searchTerm: String
)
