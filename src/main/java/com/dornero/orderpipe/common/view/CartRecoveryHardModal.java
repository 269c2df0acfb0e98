/*
 * Empty interface with no members, so implementing it adds no methods to a type.
 */
package com.dornero.orderpipe.common.view;

public interface CartRecoveryHardModal {
}
