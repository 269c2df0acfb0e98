/*
 * Mirrors MainViewState's subtypes, except that ShowNotification is absent and Initial is added,
 * giving fourteen singletons and two payload classes. RevampReturnReasons carries the same three
 * fields as NavigateReturnReason, so the two hierarchies map onto each other almost one to one.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state

import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation

sealed class RevampReturnState {
    object Failed : RevampReturnState()

    object Finished : RevampReturnState()

    /**
     * A data class, so equality is by productId, newQuantity and previousReasonId, and
     * previousReasonId may be null.
     */
    data class RevampReturnReasons(val productId: Long, val newQuantity: Int, val previousReasonId: Long?) : RevampReturnState()

    object Opened : RevampReturnState()

    object Idle : RevampReturnState()

    object Dismissed : RevampReturnState()

    object Refreshing : RevampReturnState()

    object Closed : RevampReturnState()

    object Confirmed : RevampReturnState()

    object Loading : RevampReturnState()

    /**
     * A plain class, so instances compare by identity, not by the content of the list.
     */
    class ReturnMethodsAvailable(val availableReturnMethods: List<ReturnMethodPresentation>) : RevampReturnState()

    object Submitting : RevampReturnState()

    object Ready : RevampReturnState()

    object Empty : RevampReturnState()

    object Initial : RevampReturnState()

    object Cancelled : RevampReturnState()
}
