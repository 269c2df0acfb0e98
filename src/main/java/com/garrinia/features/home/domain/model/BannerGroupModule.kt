package com.garrinia.features.home.domain.model

/**
 * Banner group with specific items ([ImageBanner] type).
 */
class BannerGroupModule(
    id: Long,
    displayName: String,
    name: String,
    banners: List<ImageBanner>
) : BannerGroup(id, displayName, name, banners) {

    /**
     * Narrows the element type to ImageBanner while holding the same list as the base class.
     */
    override val items: List<ImageBanner> = banners
}
