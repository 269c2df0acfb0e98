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
     * Not set by the constructor; reading it before assignment throws
     * UninitializedPropertyAccessException, and it is excluded from equals and hashCode.
     */
    override lateinit var items: List<SectionItem>

    /**
     * Omits items, so printing never touches the lateinit list.
     */
    override fun toString(): String =
        "GroupModule(id=$id, displayName=$displayName, subtitle=$subtitle, name=$name, areSalesOpened=" +
            "$areSalesOpened, colors=$colors)"
}
