/*
 * Maps sale-kind strings to constants, and falls back to $UNKNOWN for any string that has no
 * matching constant.
 */
package com.garrinia.navigation.type;

public enum SaleType {
  ORDINARY("ORDINARY"),
  SOON("SOON"),
  PREMIUM("PREMIUM"),
  /**
   * Value used for unknown encoded values.
   */
  $UNKNOWN("$UNKNOWN");

  public final String value;

  SaleType(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  /**
   * Scans every constant in declaration order. A null or unrecognised value returns $UNKNOWN and
   * never throws.
   */
  public static SaleType fromValue(String value) {
    for (SaleType enumValue : SaleType.values()) {
      if (enumValue.value.equals(value)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
