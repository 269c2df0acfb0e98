/*
 * Domain attribution methods with the same names as the LabelAttributionMethodData constants.
 * all() returns a new array of the three.
 */
package com.dornero.features.returns.returns.domain.model;

public enum LabelAttributionMethod {
    AUTOMATIC,
    MEMBER_CHOICE,
    SRM_ARBITRATION;

    LabelAttributionMethod() {
    }

    public static final LabelAttributionMethod[] all() {
        return new LabelAttributionMethod[]{AUTOMATIC, MEMBER_CHOICE, SRM_ARBITRATION};
    }
}
