/*
 * Lists four sale kinds, each tied to a fixed int code; getAll returns a new array in declaration
 * order.
 */
package com.dornero.flashsales.start.domain.entity;

public enum SalesType {
  CLASSIC(1),
  ONE_DAY(2),
  FILTERED(3),
  TERMINATOR(101);

  public final int value;

  SalesType(final int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static final SalesType[] getAll() {
    return new SalesType[]{CLASSIC, ONE_DAY, FILTERED, TERMINATOR};
  }
}
