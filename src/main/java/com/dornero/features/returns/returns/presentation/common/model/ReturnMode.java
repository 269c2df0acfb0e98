/*
 * Return mode values; getAll builds a fresh array of all three in declaration order.
 */
package com.dornero.features.returns.returns.presentation.common.model;

public enum ReturnMode {

  AUTOMATIC,
  MEMBER_CHOICE,
  SRM_ARBITRATION;

  public static final ReturnMode[] getAll() {
    return new ReturnMode[] {AUTOMATIC, MEMBER_CHOICE, SRM_ARBITRATION};
  }
}
