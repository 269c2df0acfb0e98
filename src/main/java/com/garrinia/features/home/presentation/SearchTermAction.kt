/*
 * Defines a home event that carries a single search term string.
 */
package com.garrinia.features.home.presentation

class SearchTermAction(
    val searchTerm: String
) : HomeEvent()
