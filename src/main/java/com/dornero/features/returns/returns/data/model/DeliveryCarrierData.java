/*
 * Carrier codes in their JSON form. Gson reads and writes each constant by its @SerializedName
 * string, such as "MondialRelay", and does not use the int value. @Keep keeps the constants
 * through code shrinking, because Gson looks up their fields by reflection.
 */
package com.dornero.features.returns.returns.data.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum DeliveryCarrierData {
    @SerializedName("RelaisColis")
    RELAIS_COLIS(1),
    @SerializedName("BureauPoste")
    BUREAU_POSTE(2),
    @SerializedName("Cityssimo")
    CITYSSIMO(4),
    @SerializedName("MonCommercant")
    MON_COMMERCANT(8),
    @SerializedName("CorreoES")
    CORREO_ES(16),
    @SerializedName("KialaEs")
    KIALA_ES(32),
    @SerializedName("PosteIt")
    POSTE_IT(64),
    @SerializedName("MondialRelay")
    MONDIALRELAY(128);

    /**
     * Each value is a different power of two, from 1 to 128.
     */
    private final int value;

    DeliveryCarrierData(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
