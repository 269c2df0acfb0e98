/*
 * Error levels as Gson reads them from JSON and writes them back, using each @SerializedName
 * string. The value field repeats that string, so getValue returns the wire form; for example,
 * VP_AUTO gives "ErreurVPAuto".
 */
package com.dornero.features.returns.returns.data.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum ErrorLevelData {
    @SerializedName("ErreurMembre")
    MEMBER("ErreurMembre"),
    @SerializedName("ErreurVPAuto")
    VP_AUTO("ErreurVPAuto"),
    @SerializedName("ErreurVPManual")
    VP_MANUAL("ErreurVPManual"),
    @SerializedName("Arbitrage")
    ARBITRAGE("Arbitrage");

    private final String value;

    ErrorLevelData(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
