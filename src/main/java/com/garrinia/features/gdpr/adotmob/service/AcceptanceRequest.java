/*
 * Request body carrying one geo-blockage acceptance flag, serialized by Gson under the key
 * isGeoBlockageAcceptedGDPR; two requests are equal exactly when their flags match.
 */
package com.garrinia.features.gdpr.adotmob.service;

import com.google.gson.annotations.SerializedName;

public final class AcceptanceRequest {
    @SerializedName("isGeoBlockageAcceptedGDPR")
    private final boolean accepted;

    public AcceptanceRequest(boolean accepted) {
        this.accepted = accepted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AcceptanceRequest)) {
            return false;
        }
        AcceptanceRequest other = (AcceptanceRequest) o;
        return accepted == other.accepted;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, so equal requests always share a hash code.
        int hash = accepted ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    @Override
    public String toString() {
        return "AcceptanceRequest(accepted=" + accepted + ")";
    }
}
