package com.garrinia.features.home.domain.model

/**
 * Simple Image banner
 */
class ImageBanner(
    id: Long,
    imageUrl: String,
    name: String,
    placeholder: String,
    redirect: Redirect,
) : BannerBase(id, imageUrl, name, placeholder, redirect)
