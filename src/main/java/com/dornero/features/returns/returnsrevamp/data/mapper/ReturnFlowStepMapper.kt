/*
 * Translates the data-layer flow step returned by the Ares API into the domain ReturnFlowStep, one
 * constant to one, with matching names.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper

import com.dornero.features.returns.returnsrevamp.data.model.ReturnFlowStepData
import com.dornero.features.returns.returnsrevamp.data.model.ReturnFlowStepRootData
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnFlowStep
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnFlowStep.MODIFY_MY_RETURN_SRM
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnFlowStep.NOT_ELIGIBLE
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnFlowStep.NOT_MODIFIABLE
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnFlowStep.RETURN_MENU
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnFlowStep.SHOW_PRODUCT_LIST
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnFlowStep.SPECIAL_CARRIER

class ReturnFlowStepMapper {

    fun toReturnFlowStep(returnFlowStepRootData: ReturnFlowStepRootData): ReturnFlowStep {
        // The when is an expression with no else branch, so each ReturnFlowStepData value must
        // have a branch. Adding a new value stops compilation until it is mapped here, and a value
        // is never silently dropped.
        return when (returnFlowStepRootData.flowStep) {
            ReturnFlowStepData.SHOW_PRODUCT_LIST -> SHOW_PRODUCT_LIST
            ReturnFlowStepData.RETURN_MENU -> RETURN_MENU
            ReturnFlowStepData.MODIFY_MY_RETURN_SRM -> MODIFY_MY_RETURN_SRM
            ReturnFlowStepData.NOT_ELIGIBLE -> NOT_ELIGIBLE
            ReturnFlowStepData.NOT_MODIFIABLE -> NOT_MODIFIABLE
            ReturnFlowStepData.SPECIAL_CARRIER -> SPECIAL_CARRIER
        }
    }
}
