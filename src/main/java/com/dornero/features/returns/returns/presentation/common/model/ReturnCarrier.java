/*
 * Return carrier values, each tagged with its own bit value; getAll lists them in declaration
 * order.
 */
package com.dornero.features.returns.returns.presentation.common.model;

public enum ReturnCarrier {
  RELAIS_COLIS(0x00000001),
  BUREAU_POSTE(0x00000002),
  CITYSSIMO(0x00000004),
  MON_COMMERCANT(0x00000008),
  CORREO_ES(0x00000010),
  KIALA_ES(0x00000020),
  POSTE_IT(0x00000040),
  MONDIALRELAY(0x00000080);

  /**
   * Powers of two from 1 to 128, one bit each, so RELAIS_COLIS|CITYSSIMO gives 5 with no overlap
   * between carriers.
   */
  public final int bitValue;

  ReturnCarrier(int bitValue) {
    this.bitValue = bitValue;
  }

  public static final ReturnCarrier[] getAll() {
    return new ReturnCarrier[]{RELAIS_COLIS, BUREAU_POSTE, CITYSSIMO, MON_COMMERCANT, CORREO_ES, KIALA_ES, POSTE_IT, MONDIALRELAY};
  }
}
