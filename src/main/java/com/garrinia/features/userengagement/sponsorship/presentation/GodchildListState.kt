/*
 * Closed set of godchild-loading outcomes: the list on success, or the throwable on failure.
 */
package com.garrinia.features.userengagement.sponsorship.presentation

import com.garrinia.features.userengagement.sponsorship.domain.model.Godchild

sealed class GodchildListState {
    class Success(val godchildList: List<Godchild>) : GodchildListState()
    class Error(val throwable: Throwable) : GodchildListState()
}
