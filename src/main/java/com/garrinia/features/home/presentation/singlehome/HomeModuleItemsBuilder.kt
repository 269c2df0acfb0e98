/*
 * Builds a paginated section's items in one of two modes, chosen by buildItems. On a first build,
 * when buildItems is null, it asks BannerItemBuilder for the visible banners and appends a footer.
 * On a rebuild it keeps the given items and appends a fresh footer. An empty non-null list yields
 * nothing, so no footer is made.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.features.home.presentation.model.ModuleView
import com.garrinia.features.home.presentation.model.PaginatedSectionModuleView

class HomeModuleItemsBuilder(
    private val bannerItemBuilder: BannerItemBuilder,
    private val footerBuilder: FooterBuilder
) : ModuleDisplayableItemBuilder<PaginatedSectionModuleView> {

    override fun build(
        module: PaginatedSectionModuleView,
        modules: List<ModuleView>,
        buildItems: List<DisplayableItem>?
    ): List<DisplayableItem> {
        // Fixed count used both for the banner prefix and for the footer's banners.
        val displaySize: Int = 2
        return when {
            buildItems == null -> buildFooterItems(
                module,
                bannerItemBuilder.buildBanners(module, displaySize),
                displaySize
            )

            buildItems.isNotEmpty() -> buildItems + footerBuilder.buildFooter(
                module,
                buildItems,
                displaySize
            )

            else -> emptyList()
        }
    }

    /**
     * The banners go before the footer, as on a rebuild; the footer's own banners stay inside it.
     */
    fun buildFooterItems(
        module: PaginatedSectionModuleView,
        banners: List<DisplayableItem>,
        displaySize: Int
    ): List<DisplayableItem> {
        val footer = footerBuilder.buildFooter(module, banners, displaySize)
        return banners + footer
    }
}
