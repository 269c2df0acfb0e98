/*
 * Sealed banner base whose id is always read from bannerHolder.
 */
package com.garrinia.features.home.domain.model

sealed class SaleBannerBase : SectionItem() {

    abstract val bannerHolder: BannerHolder

    override val id: Long
        get() = bannerHolder.id

}
