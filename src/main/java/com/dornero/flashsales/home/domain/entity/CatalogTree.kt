/*
 * Holds the catalog tree for one sale: optional media URLs, a required id and a non-null list of
 * catalogs.
 */
package com.dornero.flashsales.home.domain.entity

import androidx.annotation.Keep

@Keep
data class CatalogTree(
    val logoPictureUrl: String?,
    val catalogs: List<CatalogsItem>,
    val topPictureUrl: String?,
    val bottomPictureUrl: String?,
    val mainId: String,
    val topVideoUrl: String?,
    val showViewAll: Boolean
)
