/*
 * Return initiator values; getAll returns a new array holding all four in declaration order on
 * each call.
 */
package com.dornero.features.returns.returns.presentation.common.model;

public enum ReturnInitiator {
  MEMBER,
  VP_AUTO,
  VP_MANUAL,
  ARBITRAGE;

  public static final ReturnInitiator[] getAll() {
    return new ReturnInitiator[] {MEMBER, VP_AUTO, VP_MANUAL, ARBITRAGE};
  }
}
