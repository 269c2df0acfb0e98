/*
 * States of the reason list screen: loading, a failed load, or a loaded list.
 */
package com.dornero.features.returns.returnsrevamp.presentation.returnreason.state

import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront

internal sealed class ReturnReasonViewState {

    object Loading : ReturnReasonViewState()
    object Error : ReturnReasonViewState()
    /**
     * The view model fills this list with placeholder and empty items as well as the reasons.
     */
    data class Success(
        val reasonsList: List<RevampReturnReasonTypeFront> = emptyList()
    ) : ReturnReasonViewState()
}
