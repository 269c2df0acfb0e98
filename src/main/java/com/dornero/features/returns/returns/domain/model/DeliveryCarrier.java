/*
 * Domain form of the carrier list, with the same constants and int values as DeliveryCarrierData
 * but no JSON annotations. all() builds a new array, in declaration order, on each call.
 */
package com.dornero.features.returns.returns.domain.model;

public enum DeliveryCarrier {
    RELAIS_COLIS(1),
    BUREAU_POSTE(2),
    CITYSSIMO(4),
    MON_COMMERCANT(8),
    CORREO_ES(16),
    KIALA_ES(32),
    POSTE_IT(64),
    MONDIALRELAY(128)
    ;

    public final int value;

    DeliveryCarrier(int value) {
        this.value = value;
    }

    public static final DeliveryCarrier[] all() {
        return new DeliveryCarrier[]{RELAIS_COLIS, BUREAU_POSTE, CITYSSIMO, MON_COMMERCANT, CORREO_ES, KIALA_ES, POSTE_IT, MONDIALRELAY};
    }
}
