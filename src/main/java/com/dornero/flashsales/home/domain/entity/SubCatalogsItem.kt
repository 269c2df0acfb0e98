/*
 * Leaf entry of a catalog, holding a name, an id and an optional preview image URL.
 */
package com.dornero.flashsales.home.domain.entity

import androidx.annotation.Keep

@Keep
data class SubCatalogsItem(
    val previewPictureUrl: String?,
    val name: String,
    val id: String
)
