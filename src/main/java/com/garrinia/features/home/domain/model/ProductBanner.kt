/*
 * Describes a product promotion banner, with its prices, discount, operation and sector ids and
 * redirect link, as a section item.
 */
package com.garrinia.features.home.domain.model

data class ProductBanner(
    val businessUnitId: Int,
    val discount: Int,
    override val id: Long,
    val imageUrl: String?,
    val operationCode: String,
    val operationId: Int,
    val price: Double,
    val productName: String,
    val redirectLink: String,
    val retailPrice: Double,
    val sectorId: Int,
    val subSectorId: Int
) : SectionItem()
