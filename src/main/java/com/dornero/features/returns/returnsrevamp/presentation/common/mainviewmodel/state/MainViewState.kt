/*
 * Enumerates sixteen view states, thirteen payload-free singletons and three classes carrying
 * data, so an exhaustive when over it needs a branch for each.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state

import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation

sealed class MainViewState {

    object Opened : MainViewState()

    object Refreshing : MainViewState()

    object Submitting : MainViewState()

    object Ready : MainViewState()

    object Idle : MainViewState()

    object Cancelled : MainViewState()

    object Loading : MainViewState()

    object Confirmed : MainViewState()

    object Closed : MainViewState()

    object Dismissed : MainViewState()

    object Failed : MainViewState()

    object Empty : MainViewState()

    object Finished : MainViewState()

    /**
     * A plain class, so two instances holding the same notification are not equal.
     */
    class ShowNotification(val notification: Notification) : MainViewState()

    class ReturnMethodsAvailable(val availableReturnMethods: List<ReturnMethodPresentation>) : MainViewState()

    /**
     * A data class, so two states with equal productId, newQuantity and previousReasonId compare
     * equal; previousReasonId may be null.
     */
    data class NavigateReturnReason(val productId: Long, val newQuantity: Int, val previousReasonId: Long?) : MainViewState()
}
