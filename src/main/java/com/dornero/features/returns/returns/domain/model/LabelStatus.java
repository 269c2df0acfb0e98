/*
 * Domain label state, either WAITING or SET. all() returns both in a new array.
 */
package com.dornero.features.returns.returns.domain.model;

public enum LabelStatus {
    WAITING,
    SET;

    LabelStatus() {
    }

    public static final LabelStatus[] all() {
        return new LabelStatus[]{WAITING, SET};
    }
}
