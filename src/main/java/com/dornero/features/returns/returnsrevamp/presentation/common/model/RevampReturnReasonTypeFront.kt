/*
 * Models a return reason row as a sealed type: either a full presentation with defaults, or one of
 * two stateless objects for empty and placeholder states.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.model

sealed class RevampReturnReasonTypeFront {
    /**
     * Every field has a default, so a no-argument call gives an unchecked, separated PROBLEM row
     * with an empty description.
     */
    data class RevampReturnReasonTypeFrontPresentation(
        val id: Long? = null,
        val displayComment: Boolean = false,
        val description: String = "",
        val value: String? = null,
        val checked: Boolean = false,
        val revampReasonTypePresentation: ReturnCategory = ReturnCategory.PROBLEM,
        val hasSeparator: Boolean = true,
    ) : RevampReturnReasonTypeFront()

    object ReasonTypeFrontEmpty : RevampReturnReasonTypeFront()

    object ReasonTypeFrontPlaceholder : RevampReturnReasonTypeFront()
}
