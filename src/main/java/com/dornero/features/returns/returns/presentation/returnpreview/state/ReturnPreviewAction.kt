/*
 * LoadData carries the return demand to send and whether the order has a declaration.
 */
package com.dornero.features.returns.returns.presentation.returnpreview.state

import com.dornero.features.returns.returns.presentation.common.model.ReturnDemandPresentation

sealed class ReturnPreviewAction {
    data class LoadData(val returnDemand: ReturnDemandPresentation, val orderHasDeclaration: Boolean) :
        ReturnPreviewAction()
}
