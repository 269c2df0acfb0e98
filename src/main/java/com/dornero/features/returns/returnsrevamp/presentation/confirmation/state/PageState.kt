/*
 * Describes what the confirmation page shows: nothing yet, a failure, or the built row list.
 */
package com.dornero.features.returns.returnsrevamp.presentation.confirmation.state

import com.dornero.features.returns.returns.presentation.common.model.ReturnDocumentPresentation
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.model.ConfirmationItem

internal sealed class PageState {
    object Idle : PageState()
    object Failure : PageState()
    /**
     * option is a var that defaults to null, so it can change on an existing Content without
     * building a new one.
     */
    class Content(val confirmationItems: List<ConfirmationItem>, var option: ReturnDocumentPresentation? = null) :
        PageState()
}
