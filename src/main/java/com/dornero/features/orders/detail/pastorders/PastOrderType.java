/*
 * Names the two past-order kinds; @Keep shields them from code shrinking.
 */
package com.dornero.features.orders.detail.pastorders;

import androidx.annotation.Keep;

@Keep
public enum PastOrderType {
    PRIVALIA,
    VEX
}
