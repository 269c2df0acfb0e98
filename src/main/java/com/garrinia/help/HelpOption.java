/*
 * allOptions builds a new array of all three constants in declaration order.
 */
package com.garrinia.help;

public enum HelpOption {
  NATIVE,
  LEGACY,
  MARKETPLACE;

  public static final HelpOption[] allOptions() {
    return new HelpOption[] {NATIVE, LEGACY, MARKETPLACE};
  }
}
