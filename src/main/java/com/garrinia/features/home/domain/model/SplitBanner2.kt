/*
 * Sale banner split into left and right halves, each wrapping its own redirect.
 */
package com.garrinia.features.home.domain.model

class SplitBanner2(
    override val bannerHolder: BannerHolder,
    val leftPart: RedirectHolder,
    val rightPart: RedirectHolder
) : SaleBannerBase() {

    class RedirectHolder(val redirect: Redirect2)
}
