/*
 * Two membership kinds, each carrying a fixed int code: PREMIUM is 1 and V_PASS is 2.
 */
package com.dornero.flashsales.productdetails.presentation;

public enum MembershipType {
    PREMIUM(1),
    V_PASS(2);

    public final int value;

    MembershipType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

}
