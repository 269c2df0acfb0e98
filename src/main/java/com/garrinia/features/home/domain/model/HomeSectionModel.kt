/*
 * Abstract home section: names, colours, sale state and its list of sale banners.
 */
package com.garrinia.features.home.domain.model

import com.garrinia.features.premium.member.model.MemberColors

abstract class HomeSectionModel : HomeModule2() {

    abstract val displayName: String

    abstract val subtitle: String

    abstract val name: String

    abstract val hideOnSubNavigation: Boolean

    abstract val areSalesOpened: Boolean

    abstract val iconUrl: String

    abstract val colors: MemberColors

    abstract val banners: List<SaleBannerBase>

    /**
     * Exposes the banners as the module's items, so both read the same list.
     */
    override val items: List<SaleBannerBase> get() = banners
}
