/*
 * Gathers a list of banners under a module's titles, colors and optional gradient action, and
 * exposes those banners as its section items.
 */
package com.garrinia.features.home.domain.model

import com.garrinia.features.premium.member.model.MemberColors

class BannersModule(
    override val id: Long,
    val displayName: String,
    val subtitle: String,
    val name: String,
    val colors: MemberColors,
    val action: Gradient?,
    val banners: List<Banner2>
) : HomeModule2() {

    /**
     * Returns banners unchanged, so items is never null here; List is covariant, so a
     * List<Banner2> serves as a List<SectionItem>.
     */
    override val items: List<SectionItem>
        get() = banners
}
