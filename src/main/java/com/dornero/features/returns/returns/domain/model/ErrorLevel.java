/*
 * Domain error levels without wire strings. all() returns a new array of the four levels in
 * declaration order.
 */
package com.dornero.features.returns.returns.domain.model;

public enum ErrorLevel {
    MEMBER,
    VP_AUTO,
    VP_MANUAL,
    ARBITRAGE;

    ErrorLevel() {
    }

    public static final ErrorLevel[] all() {
        return new ErrorLevel[]{MEMBER, VP_AUTO, VP_MANUAL, ARBITRAGE};
    }
}
