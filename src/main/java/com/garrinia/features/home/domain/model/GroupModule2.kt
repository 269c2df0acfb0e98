package com.garrinia.features.home.domain.model

import com.garrinia.features.premium.member.model.MemberColors

data class GroupModule2(
    override val id: Long,
    val displayName: String,
    val subtitle: String,
    val name: String,
    val areSalesOpened: Boolean,
    val colors: MemberColors
) : HomeModule2() {

    /**
     * A group holds no banners itself: its submodules, which follow it in the home's modules, hold
     * them.
     */
    override val items: List<SectionItem>? = null

    /**
     * Omits items.
     */
    override fun toString(): String =
        "GroupModule(id=$id, displayName=$displayName, subtitle=$subtitle, name=$name, areSalesOpened=" +
            "$areSalesOpened, colors=$colors)"
}
