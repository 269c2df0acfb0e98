package com.dornero.features.returns.returnsrevamp.presentation.common.model;

/**
 * This type represents the reason-of-return category.
 */
public enum ReturnCategory {

    /**
     * Returned items that have a problem.
     */
    PROBLEM,

    /**
     * Returned items whose buyer changed their mind or was disappointed.
     */
    CHANGE_OF_MIND_OR_DISAPPOINTMENT,
}
