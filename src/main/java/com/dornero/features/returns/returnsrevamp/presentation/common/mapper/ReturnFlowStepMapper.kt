/*
 * Translates each domain ReturnFlowStep into the presentation ReturnStep of the same name, one to
 * one.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.features.returns.returnsrevamp.domain.model.ReturnFlowStep
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnStep

class ReturnFlowStepMapper() {
    /**
     * The when has no else branch, so a new flow step fails to compile until it gets a branch
     * here.
     */
    fun toPresentationStep(returnFlowStep: ReturnFlowStep): ReturnStep {
        return when (returnFlowStep) {
            ReturnFlowStep.SHOW_PRODUCT_LIST -> ReturnStep.SHOW_PRODUCT_LIST
            ReturnFlowStep.RETURN_MENU -> ReturnStep.RETURN_MENU
            ReturnFlowStep.MODIFY_MY_RETURN_SRM -> ReturnStep.MODIFY_MY_RETURN_SRM
            ReturnFlowStep.NOT_ELIGIBLE -> ReturnStep.NOT_ELIGIBLE
            ReturnFlowStep.NOT_MODIFIABLE -> ReturnStep.NOT_MODIFIABLE
            ReturnFlowStep.SPECIAL_CARRIER -> ReturnStep.SPECIAL_CARRIER
        }
    }
}
