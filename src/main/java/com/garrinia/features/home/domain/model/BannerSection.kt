/*
 * A BannerGroup whose items are exactly the banners list given to the constructor.
 */
package com.garrinia.features.home.domain.model

class BannerSection(
    id: Long,
    displayName: String,
    name: String,
    banners: List<ImageBanner2>,
) : BannerGroup(id, displayName, name, banners) {
    override val items: List<ImageBanner2> = banners
}
