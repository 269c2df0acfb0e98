/*
 * Names three row kinds; @Keep shields them from code shrinking.
 */
package com.dornero.features.orders.detail.pastorders.adapter;

import androidx.annotation.Keep;

@Keep
public enum ItemType {
    PRODUCT,
    RETURNED_PRODUCT,
    COST_BREAKDOWN,
}
