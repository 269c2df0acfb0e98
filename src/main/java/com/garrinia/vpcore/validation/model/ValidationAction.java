/*
 * Names the two actions a validation can lead to.
 */
package com.garrinia.vpcore.validation.model;

public enum ValidationAction {
    SUCCESS,
    PROPOSE_UPDATE
}
