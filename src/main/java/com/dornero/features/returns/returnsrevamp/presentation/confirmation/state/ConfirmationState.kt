/*
 * Models the confirmation screen's states as a closed set, from loading through loaded data to a
 * completed return.
 */
package com.dornero.features.returns.returnsrevamp.presentation.confirmation.state

import com.dornero.features.returns.returns.presentation.common.model.ReturnMode
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductInfoPresentation

internal sealed class ConfirmationState {
    object Loading : ConfirmationState()
    object Empty : ConfirmationState()
    /**
     * Reloading carries the PageState that was current when the reload started.
     */
    class Reloading(val currentState: PageState) : ConfirmationState()
    /**
     * Loaded holds the inputs ConfirmationItemMapper.buildItems takes, apart from labelEnabled. A
     * null returnMethod means no method row is built.
     */
    class Loaded(
        val revampProducts: List<RevampProductPresentation>,
        val labelAttributionMethodPresentation: ReturnMode,
        val totalAmount: Float,
        val returnMethod: ReturnMethodPresentation?
    ) : ConfirmationState()
    /**
     * Completed holds per-product return info and the method, not confirmation rows.
     */
    class Completed(
        val revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>,
        val returnMethod: ReturnMethodPresentation?
    ) : ConfirmationState()
}
