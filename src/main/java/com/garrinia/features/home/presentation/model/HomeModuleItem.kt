/*
 * Sealed item wrapping a banner holder whose id doubles as the item id.
 */
package com.garrinia.features.home.presentation.model

sealed class HomeModuleItem : BaseDisplayableItem() {
    abstract val bannerViewHolder: BannerViewHolder
    abstract val backgroundColor: BackgroundColor

    override val itemId: Long
        get() = bannerViewHolder.id

    /**
     * Sale banners are visible only when preopening; any other kind depends on containsOperation
     * with the modules.
     */
    fun isVisibleIn(modules: List<ModuleView>): Boolean = when (this) {
        is SaleBannerView -> isPreopening
        else -> containsOperation(modules)
    }
}
