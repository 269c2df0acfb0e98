/*
 * Names three operation kinds: PREMIUM, V_PASS and UNKNOWN.
 */
package com.garrinia.features.operation.model;

public enum OperationType {
    PREMIUM, V_PASS, UNKNOWN
}
