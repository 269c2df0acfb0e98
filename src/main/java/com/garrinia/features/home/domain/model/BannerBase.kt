package com.garrinia.features.home.domain.model

/**
 * Image banner of a banner group: an image with its name, placeholder and redirect.
 */
abstract class BannerBase(
    override val id: Long,
    val imageUrl: String,
    val name: String,
    val placeholder: String,
    val redirect: Redirect2,
) : SectionItem()
