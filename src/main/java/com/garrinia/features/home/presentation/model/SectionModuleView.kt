package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.SectionType

/**
 * A ModuleView for sections
 * @property moduleDelegate the inner module
 * @property sectionFamily the section's type
 * @property id id
 * @property displayName the display name
 * @property name the name
 * @property subtitle the subtitle
 * @property textColor the text color
 * @property backgroundColor the background color
 * @property header the header, if any
 */
class SectionModuleView internal constructor(
    val moduleDelegate: BannerModuleDelegate<HomeModuleItem>,
    val sectionFamily: SectionType?
) : ModuleView(), BannerModuleData<HomeModuleItem> {

    /**
     * Every BannerModuleData member forwards to moduleDelegate, so this view holds no module state
     * of its own and always reports what the delegate reports.
     */
    override val id: Long
        get() = moduleDelegate.id
    override val displayName: String
        get() = moduleDelegate.displayName
    override val name: String
        get() = moduleDelegate.name
    override val subtitle: String
        get() = moduleDelegate.subtitle
    override val textColor: TextColorView
        get() = moduleDelegate.textColor
    override val backgroundColor: BackgroundColor?
        get() = moduleDelegate.backgroundColor
    /**
     * Forwarded as is, so the header follows the delegate's blank-title rule rather than being
     * rebuilt here.
     */
    override val header: ModuleHeaderView?
        get() = moduleDelegate.header
    override val isHideOnSubNavigation: Boolean
        get() = moduleDelegate.isHideOnSubNavigation
    override val itemId: Long
        get() = moduleDelegate.itemId
    override val banners: List<HomeModuleItem>
        get() = moduleDelegate.banners

    /**
     * Equality is the delegate's field-by-field equality plus sectionFamily; two sections with the
     * same content but different families differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionModuleView) return false

        if (moduleDelegate != other.moduleDelegate) return false
        if (sectionFamily != other.sectionFamily) return false

        return true
    }

    override fun hashCode(): Int {
        var result = moduleDelegate.hashCode()
        // A null sectionFamily contributes 0, matching equals where two nulls are equal.
        result = 31 * result + (sectionFamily?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SectionModuleView(moduleDelegate=$moduleDelegate, sectionFamily=$sectionFamily)"
}
