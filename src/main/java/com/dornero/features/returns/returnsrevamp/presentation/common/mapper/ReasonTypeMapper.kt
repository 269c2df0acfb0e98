/*
 * Converts return reason types both ways between the domain ReturnReasonType and the presentation
 * ReturnCategory, pairing each constant with the one of the same name.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.features.returns.returnsrevamp.domain.model.ReturnReasonType
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnCategory

class ReasonTypeMapper {

    /**
     * Both when expressions have no else branch, so a new value in either type stops compilation
     * until both functions get a matching branch.
     */
    fun toPresentationReasonType(reasonType: ReturnReasonType): ReturnCategory {
        return when(reasonType) {
            ReturnReasonType.PROBLEM -> ReturnCategory.PROBLEM
            ReturnReasonType.CHANGE_OF_MIND_OR_DISAPPOINTMENT -> ReturnCategory.CHANGE_OF_MIND_OR_DISAPPOINTMENT
        }
    }

    fun toDomainReasonType(reasonTypePresentation: ReturnCategory): ReturnReasonType{
        return when(reasonTypePresentation){
            ReturnCategory.PROBLEM -> ReturnReasonType.PROBLEM
            ReturnCategory.CHANGE_OF_MIND_OR_DISAPPOINTMENT -> ReturnReasonType.CHANGE_OF_MIND_OR_DISAPPOINTMENT
        }
    }
}
