/*
 * Six named return steps, declared in this fixed order.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.model;

public enum ReturnStep {
    SHOW_PRODUCT_LIST,
    RETURN_MENU,
    MODIFY_MY_RETURN_SRM,
    NOT_ELIGIBLE,
    NOT_MODIFIABLE,
    SPECIAL_CARRIER,
}
