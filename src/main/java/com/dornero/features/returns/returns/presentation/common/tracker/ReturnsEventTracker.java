/*
 * Contract with two calls, one recording a primary action and one a secondary action.
 */
package com.dornero.features.returns.returns.presentation.common.tracker;

public interface ReturnsEventTracker {
  void trackPrimaryAction();

  void trackSecondaryAction();
}
