/*
 * Domain label types without wire strings. all() builds a new array of the three constants, in
 * declaration order, on each call.
 */
package com.dornero.features.returns.returns.domain.model;

public enum LabelType {
    WITHOUT,
    DEDUCE_FROM_REIMBOURSMENT,
    OFFERED_BY_VP;

    LabelType() {
    }

    public static final LabelType[] all() {
        return new LabelType[]{WITHOUT, DEDUCE_FROM_REIMBOURSMENT, OFFERED_BY_VP};
    }
}
