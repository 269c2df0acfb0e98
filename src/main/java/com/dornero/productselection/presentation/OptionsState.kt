/*
 * Option loading states the view model publishes: Loading, Success with the mapped selection, or
 * Failure.
 */
package com.dornero.productselection.presentation

sealed class OptionsState {
    object Loading : OptionsState()
    data class Success(val selection: OptionSelection) : OptionsState()
    object Failure : OptionsState()
}
