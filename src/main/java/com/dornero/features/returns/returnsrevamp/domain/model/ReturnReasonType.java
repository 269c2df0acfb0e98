/*
 * Two kinds of return reason.
 */
package com.dornero.features.returns.returnsrevamp.domain.model;

public enum ReturnReasonType {
    PROBLEM,
    CHANGE_OF_MIND_OR_DISAPPOINTMENT;

    /**
     * Returns a new array on each call, in declaration order, so callers may change it without
     * affecting others.
     */
    public static final ReturnReasonType[] allValues() {
        return new ReturnReasonType[] { PROBLEM, CHANGE_OF_MIND_OR_DISAPPOINTMENT };
    }
}
