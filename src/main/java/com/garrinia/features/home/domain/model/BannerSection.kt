package com.garrinia.features.home.domain.model

class BannerSection(
    id: Long,
    displayName: String,
    name: String,
    override val banners: List<ImageBanner>,
) : BannerGroup(id, displayName, name, banners)
