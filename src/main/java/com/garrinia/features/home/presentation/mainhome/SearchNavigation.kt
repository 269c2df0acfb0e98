/*
 * Navigation target carrying the search term passed to MainHomeViewModel.search.
 */
package com.garrinia.features.home.presentation.mainhome

class SearchNavigation(val searchTerm: String) : NavigationTarget()
