/*
 * Builds the banner properties attached to analytics events: where a banner sits among module
 * banners, where it sits among displayed items, and whether it lies past a paginated module's
 * first page. addBannerProperties chains these lookups onto one event builder and returns that
 * builder for further chaining. Every lookup matches banners by bannerViewHolder.id and yields -1
 * or false when no banner matches.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.model.SectionType
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.ModuleView
import com.garrinia.features.home.presentation.model.PaginatedSectionModuleView
import com.garrinia.features.home.presentation.model.SectionModuleView
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

interface BannerProperties {

    fun MixpanelEvent2.EventBuilder.addBannerProperties(
        banner: HomeModuleItem,
        modules: List<ModuleView>,
        displayedItems: List<DisplayableItem>
    ): MixpanelEvent2.EventBuilder {
        val bannerId = banner.bannerViewHolder.id
        // "Banner Position" holds the text "Preopening" when isVisibleIn returns true; otherwise
        // it holds an integer index, which is -1 if the banner is absent.
        return putProperty(
            "Banner Position",
            if (banner.isVisibleIn(modules)) "Preopening"
            else modules.modulesBannerIndex(bannerId)
        )
            .putProperty(
                "Displayed Banner Position",
                displayedItems.displayedBannerIndex(bannerId)
            )
            .putProperty(
                "Unfolded banner",
                modules.hasUnfoldedBanner(bannerId)
            )
            .withBannerModuleProperties(modules, bannerId)
    }

    /**
     * The index counts only HomeModuleItem entries, so other displayable items before the banner
     * do not shift it.
     */
    fun List<DisplayableItem>.displayedBannerIndex(bannerId: Long): Int =
        filterIsInstance<HomeModuleItem>().indexOfFirst { it.bannerViewHolder.id == bannerId }

    fun List<HomeModuleItem>.bannerIndex(bannerId: Long): Int =
        indexOfFirst { it.bannerViewHolder.id == bannerId }

    /**
     * Banners are flattened in module order before searching. For example, a section with 2
     * banners, then a PREMIUM section with 3, then a sales submodule whose first banner is X,
     * gives X index 2.
     */
    fun List<ModuleView>.modulesBannerIndex(bannerId: Long): Int =
        fold(mutableListOf<HomeModuleItem>()) { accumulator, moduleView ->
            accumulator += when (moduleView) {
                is SectionModuleView -> {
                    when (moduleView.sectionFamily) {
                        // Banners in PREMIUM sections are left out, so they take up no positions
                        // in the count.
                        SectionType.PREMIUM -> emptyList()
                        else -> moduleView.banners
                    }
                }
                is SubmoduleView.SalesSubmoduleView -> moduleView.banners
                else -> emptyList()
            }

            accumulator
        }
            .indexOfFirst { it.bannerViewHolder.id == bannerId }

    // A banner counts as unfolded when it sits past the items shown before expanding the module.
    fun isBannerUnfolded(
        paginatedModule: PaginatedSectionModuleView,
        bannerId: Long
    ): Boolean =
        paginatedModule.banners.bannerIndex(bannerId).let {
            // With pageBannerMaxCount 4, indices 0 to 3 are not unfolded and index 4 is; the -1
            // check keeps absent banners from counting.
            it != -1 && it >= paginatedModule.pagination.pageBannerMaxCount
        }

    fun MixpanelEvent2.EventBuilder.addBannerClickProperties(
        banner: HomeModuleItem,
        pageName: String?
    ): MixpanelEvent2.EventBuilder =
        pageName2(pageName)
            .putProperty("Business Unit ID", banner.bannerViewHolder.businessUnit)
            .putProperty("Banner Size", bannerSizeName(banner.bannerViewHolder.imageSize))
            .clickInteraction()

    /**
     * Returns true if any paginated module has the banner unfolded, and false for an empty list or
     * a list with no paginated modules.
     */
    fun List<ModuleView>.hasUnfoldedBanner(bannerId: Long): Boolean =
        filterIsInstance<PaginatedSectionModuleView>()
            .any {
                isBannerUnfolded(it, bannerId)
            }

    /**
     * Only size codes 0 and 1 have names; any other code is reported as "unknown".
     */
    fun bannerSizeName(int: Int): String =
        when (int) {
            0 -> "Simple Banner"
            1 -> "Double Banner"
            else -> "unknown"
        }
}
