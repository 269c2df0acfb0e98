/*
 * Gson-mapped response wrapper whose "datas" JSON field becomes the last cart, and Keep stops code
 * shrinking from removing it, since Gson binds fields by reflection.
 */
package com.garrinia.features.cart.remote.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrinia.features.cart.domain.model.LastCart;

@Keep
public final class LastCartResult {
    @SerializedName("datas")
    private final LastCart lastCart;

    public LastCartResult(LastCart lastCart) {
        this.lastCart = lastCart;
    }

    public final LastCart getLastCart() {
        return this.lastCart;
    }
}
