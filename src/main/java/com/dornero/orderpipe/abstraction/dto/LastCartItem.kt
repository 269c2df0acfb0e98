/*
 * A Parcelable cart product that adds a base unit amount and a quantity step.
 */
package com.dornero.orderpipe.abstraction.dto

import android.os.Parcelable

interface LastCartItem : CartProduct, Parcelable {
    val unitAmountBase: Double

    val quantityIncrement: Int
}
