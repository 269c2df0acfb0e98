/*
 * Holds one catalog in the tree. Unlike the tree's own list, its sub-catalog list may be null, so
 * callers must handle a missing list as well as an empty one.
 */
package com.dornero.flashsales.home.domain.entity

import androidx.annotation.Keep

@Keep
data class CatalogsItem(
    val logoPictureUrl: String?,
    val name: String,
    val topPictureUrl: String?,
    val id: String,
    val bottomPictureUrl: String?,
    val subCatalogs: List<SubCatalogsItem>?,
    val topVideoUrl: String?,
    val showViewAll: Boolean
)
