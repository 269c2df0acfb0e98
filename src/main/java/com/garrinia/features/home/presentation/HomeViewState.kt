/*
 * The states the home screen observes: Loading, Error with its cause, or one of four Loaded
 * variants for the homes list, a frozen cart, navigation or nothing to show.
 */
package com.garrinia.features.home.presentation

import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.base.Event2
import com.garrinia.features.home.presentation.model.HomeBase
import com.garrinia.features.popin.PopinState

sealed class HomeViewState {

    sealed class Loaded : HomeViewState() {

        data class CartFrozen(val cartFrozen: Event2<CartStatus.FrozenCart>) : Loaded()
        data class Homes(val homes: List<HomeBase>, val refreshedHomeId: Long?) : Loaded()
        /**
         * Either field may be null; triggerPopIn rebuilds this state with the pop-in removed and
         * the target kept.
         */
        data class TargetNavigation(
            val navigationTarget: Event2<HomeEvent>? = null,
            val popin: Event2<PopinState>? = null
        ) : Loaded()

        object Empty : Loaded()

    }

    object Loading : HomeViewState()
    data class Error(val throwable: Throwable) : HomeViewState()
}
