package com.dornero.catalog.sort.presentation

import com.garrinia.core.base.Event2

/**
 * Valid UI states of the sorting screen.
 */
sealed class SortingState {

    /**
     * Snapshot of the current state of sorting parameter list.
     *
     * @param sortingList is the list of available sorting parameters
     */
    data class Success(val sortingList: List<Sorting>) : SortingState()

    /**
     * Indicate a loading state
     */
    object Loading : SortingState()

    /**
     * Indicate an error has occurred
     */
    object Error : SortingState()

    /**
     * Indicate that it must redirect to another page
     */
    data class Redirection(val backEvent: Event2<Boolean>) : SortingState()
}
