/*
 * Plain value holding a banner's image, names, operation code, category ids and business unit.
 */
package com.garrinia.features.home.domain.model

data class BannerHolder(
    val id: Long,
    val imageUrl: String,
    val imageSize: Int,
    val name: String,
    val operationCode: String,
    val placeholder: String,
    val categories: List<Int>,
    val businessUnitId: Int,
)
