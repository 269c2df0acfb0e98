/*
 * Two-value return process status; getAll returns a new array holding WAITING, then SET.
 */
package com.dornero.features.returns.returns.presentation.common.model;

public enum ReturnProcessStatus {
  WAITING,
  SET;

  public static final ReturnProcessStatus[] getAll() {
    return new ReturnProcessStatus[]{WAITING, SET};
  }
}
