/*
 * Screen states set by ReturnReasonViewModel: Loading while reasons are fetched, Success once they
 * are mapped or one is checked, Error on a failed fetch or bad index, and SavingData after a
 * submit.
 */
package com.dornero.features.returns.returns.presentation.returnreason.state

import com.dornero.features.returns.returns.presentation.common.model.ReturnProductDetailPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnReasonTypeFrontPresentation

sealed class ReturnReasonState {
    internal data class Success(
        val reasonsList: List<ReturnReasonTypeFrontPresentation> = emptyList(),
        val checkedIndex: Int? = null
        ): ReturnReasonState (){
            /**
             * True once checkReason has stored a valid index; submitReasons does nothing while
             * this is false.
             */
            val hasCheckedIndex : Boolean
                get() = checkedIndex != null
        }
    internal object Loading : ReturnReasonState()
    internal data class Error(val exception: Exception) : ReturnReasonState()
    internal data class SavingData(val productId: Long, val returnProductDetailPresentation: ReturnProductDetailPresentation) : ReturnReasonState()
}
