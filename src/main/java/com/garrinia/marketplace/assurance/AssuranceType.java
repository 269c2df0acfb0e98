/*
 * Names the four assurance kinds; allTypes() returns them in declaration order as a new array on
 * each call.
 */
package com.garrinia.marketplace.assurance;

public enum AssuranceType {
    PAYMENT,
    QUALITY,
    RETURN,
    PARTNER;

    private AssuranceType() {
    }

    public static final AssuranceType[] allTypes() {
        return new AssuranceType[]{
                PAYMENT,
                QUALITY,
                RETURN,
                PARTNER
        };
    }
}
