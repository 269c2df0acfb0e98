/*
 * Lists the steps the return flow can move to: a summary that may carry a return method, an empty
 * step, or an address list for one delivery address id.
 */
package com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model

import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation

sealed class ReturnStep {
    data class Summary(val homePickUpPresentation: ReturnMethodPresentation? = null) : ReturnStep()
    object Empty : ReturnStep()
    data class AddressList(
        val deliveryAddressId: String
    ) : ReturnStep()
}
