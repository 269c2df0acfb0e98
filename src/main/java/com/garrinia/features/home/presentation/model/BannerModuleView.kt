package com.garrinia.features.home.presentation.model

/**
 * A module showing a row of image banners; it has no header of its own.
 */
abstract class BannerModuleView(
    override val id: Long,
    open val displayName: String,
    open val name: String,
    open val banners: List<BannerItem>
) : ModuleView() {

    override val header: ModuleHeaderView?
        get() = null

    override val itemId: Long
        get() = id
}
