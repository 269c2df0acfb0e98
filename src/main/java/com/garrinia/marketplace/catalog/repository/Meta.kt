/*
 * Catalog header data built by CatalogMapper.mapMeta, whose nullable fields keep web-service
 * nulls.
 */
package com.garrinia.marketplace.catalog.repository

data class Meta(
    val id: Int,
    val coverUrl: String?,
    val logoUrl: String?,
    val name: String?,
    val highLight: String?,
    val hasCrossSell: Boolean?,
    val nbProducts: Int,
    val aboutUrl: String?,
    val sectorType: Int,
    val merchantNames: List<String>?,
    val brandNames: List<String>?
)
