/*
 * Domain form of the return flow steps, named like ReturnFlowStepData's constants.
 */
package com.dornero.features.returns.returnsrevamp.domain.model;

import androidx.annotation.Keep;

@Keep
public enum ReturnFlowStep {
    SHOW_PRODUCT_LIST,
    RETURN_MENU,
    MODIFY_MY_RETURN_SRM,
    NOT_ELIGIBLE,
    NOT_MODIFIABLE,
    SPECIAL_CARRIER
}
