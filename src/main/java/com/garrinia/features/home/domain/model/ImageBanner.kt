package com.garrinia.features.home.domain.model

/**
 * Simple Image banner.
 * Adds no fields; everything is passed on to BannerBase.
 */
class ImageBanner(
    id: Long,
    imageUrl: String,
    name: String,
    placeholder: String,
    redirect: Redirect2,
) : BannerBase(id, imageUrl, name, placeholder, redirect)
