package com.dornero.flashsales.home.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Items travel as Parcelable; isSelected is a var, so selection state is mutated in place rather
 * than by copying.
 */
sealed class HomeListItem : Parcelable {

    @Parcelize
    data class ShowAllProducts(
        val catalogId: String,
        var isSelected: Boolean = false
    ) : HomeListItem()

    @Parcelize
    data class SubCatalog(
        val id: String,
        val subCatalogTitle: String,
        val imageUrl: String?,
        var isSelected: Boolean = false
    ) : HomeListItem()
}
