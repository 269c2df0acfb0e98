/*
 * These are the events the summary screen raises: loading the data to build rows, resetting,
 * confirming the return, and tracking that the screen was shown.
 */
package com.dornero.features.returns.returnsrevamp.presentation.summary.state

import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnDeclarationPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampOrderPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductInfoPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation

sealed class SummaryEvent {

    /**
     * These carry the same two inputs that SummaryItemMapper.buildSummary takes, and a null method
     * there yields no return-method row.
     */
    data class LoadData(
        val revampOrderPresentation: RevampOrderPresentation,
        val returnMethodPresentation: ReturnMethodPresentation?
    ) : SummaryEvent()

    object Reset : SummaryEvent()

    data class ConfirmationOnClick(
        val returnDeclarationPresentation: ReturnDeclarationPresentation,
        val revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>,
        val productsToReturn: List<RevampProductPresentation>,
        val previousState: SummaryResult?
    ) : SummaryEvent()

    data class TrackScreenLoaded(
        val revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>,
        val returnMethodPresentation: ReturnMethodPresentation?
    ) : SummaryEvent()
}
