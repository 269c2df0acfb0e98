/*
 * Models the two kinds of home list entry, a show-all entry per catalog and a sub-catalog entry,
 * both parcelable.
 */
package com.dornero.flashsales.home.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class HomeListItem : Parcelable {

    /**
     * Both kinds keep a mutable selected flag that starts false.
     */
    @Parcelize
    data class ShowAllProductsItem(
        val catalogId: String,
        var selected: Boolean = false
    ) : HomeListItem()

    @Parcelize
    data class SubCatalogItem(
        val id: String,
        val subCatalogTitle: String,
        val imageUrl: String?,
        var selected: Boolean = false
    ) : HomeListItem()
}
