/*
 * Defines the closed set of submodule kinds that sit inside a parent group module. Each carries
 * its parent's id and display name, an optional title, a redirect and banners. No submodule has a
 * header. Product, universe and highlight submodules report the parent group id as their item id,
 * while the sales submodule forwards its BannerModuleData members and item id to moduleDelegate.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.Redirect2

sealed class SubmoduleView : ModuleView() {
    abstract val parentGroupModuleId: Long
    abstract val parentGroupModuleDisplayName: String
    abstract val title: String?
    abstract val redirect: Redirect2
    abstract val banners: List<BaseDisplayableItem>

    override val header: ModuleHeaderView?
        get() = null

    data class ProductSubmoduleView(
        override val id: Long,
        override val parentGroupModuleId: Long,
        override val parentGroupModuleDisplayName: String,
        override val title: String?,
        override val redirect: Redirect2,
        override val banners: List<ProductBannerView>
    ) : SubmoduleView() {
        /**
         * Uses parentGroupModuleId rather than id, so every product submodule of one group shares
         * the same item id.
         */
        override val itemId: Long
            get() = parentGroupModuleId
    }

    data class UniverseSubmoduleView(
        override val id: Long,
        override val parentGroupModuleId: Long,
        override val parentGroupModuleDisplayName: String,
        override val title: String?,
        override val redirect: Redirect2,
        override val banners: List<UniverseBannerView>,
        val backgroundColor: BackgroundColor?
    ) : SubmoduleView() {
        override val itemId: Long
            get() = parentGroupModuleId
    }

    data class SalesSubmoduleView(
        override val id: Long,
        val moduleDelegate: BannerModuleDelegate<HomeModuleItem>,
        override val parentGroupModuleId: Long,
        override val parentGroupModuleDisplayName: String,
        override val title: String?,
        override val redirect: Redirect2
    ) : SubmoduleView(), BannerModuleData<HomeModuleItem> by moduleDelegate {
        /**
         * The item id comes from moduleDelegate instead of the group id, unlike the other
         * submodules.
         */
        override val itemId: Long
            get() = moduleDelegate.itemId
    }

    data class HighlightSubmoduleView(
        override val id: Long,
        override val parentGroupModuleId: Long,
        override val parentGroupModuleDisplayName: String,
        override val title: String,
        override val banners: List<HighlightBannerView>,
        override val redirect: Redirect2
    ) : SubmoduleView() {
        /**
         * isVisible is declared in the body, so it is left out of equals, hashCode and copy, and a
         * copy starts hidden.
         */
        var isVisible = false
            set(value) {
                field = value
            }

        override val itemId: Long
            get() = parentGroupModuleId
    }
}
