/*
 * Three return flows; getAllValues returns a new array each call.
 */
package com.dornero.features.orders.detail.webview;

public enum ReturnFlowType {
    RETURN,
    REGAIN,
    REVAMP;

    public static ReturnFlowType[] getAllValues() {
        return new ReturnFlowType[] {RETURN, REGAIN, REVAMP};
    }
}
