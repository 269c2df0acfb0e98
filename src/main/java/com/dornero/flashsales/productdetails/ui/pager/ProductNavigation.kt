/*
 * Parcelable navigation request: move by a page value, or jump to a product by id.
 */
package com.dornero.flashsales.productdetails.ui.pager

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProductNavigation(): Parcelable {
    @Parcelize
    data class Direction(val pageValue: Int): ProductNavigation()
    @Parcelize
    data class Specific(val id: String): ProductNavigation()
}
