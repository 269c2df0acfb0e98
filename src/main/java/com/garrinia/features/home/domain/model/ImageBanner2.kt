package com.garrinia.features.home.domain.model

/**
 * Image banner of a tag category module, stored apart from the carousel's [ImageBanner].
 */
class ImageBanner2(
    id: Long,
    imageUrl: String,
    name: String,
    placeholder: String,
    redirect: Redirect2,
) : BannerBase(id, imageUrl, name, placeholder, redirect)
