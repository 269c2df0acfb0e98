/*
 * Names five cart states.
 */
package com.dornero.cart.interaction.data.remote.model;

import androidx.annotation.Keep;

@Keep
public enum CartType {
    SUCCESS,
    EMPTY,
    EXPIRED,
    FROZEN,
    UNKNOWN
}
