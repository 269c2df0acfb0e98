package com.garrinia.features.home.domain.model

/**
 * Universe Banner,
 * with name, universe label and image
 */
data class UniverseBanner(
    override val id: Long,
    val imageUrl: String,
    val name: String,
    val redirect: Redirect2,
    val universeLabel: String
) : SectionItem()
