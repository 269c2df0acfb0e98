/*
 * Adds module-level properties for a banner identified only by id. The code finds the first banner
 * module in the home list that contains that id. It then writes the banner's position, the
 * module's banner count and its category, plus a sub category when the module is a submodule.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.presentation.model.BannerModuleData
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.ModuleView
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

/**
 * The cast warning is suppressed because filterIsInstance cannot check the HomeModuleItem type
 * argument at runtime, only the BannerModuleData class.
 */
@Suppress("UNCHECKED_CAST")
fun EventBuilder.withBannerModuleProperties(
    homeModules: List<ModuleView>,
    bannerId: Long
): EventBuilder {
    // The module that contains the banner
    val moduleView =
        homeModules.filterIsInstance<BannerModuleData<HomeModuleItem>>()
            .firstOrNull { module -> module.banners.any { it.bannerViewHolder.id == bannerId } }

    // If no module contains the banner, moduleView is null. The position then falls back to 0,
    // while the count and category are null.
    return putProperty("Position in category", moduleView.indexOfBannerInModule(bannerId))
        .putProperty("# of sales in the category", moduleView?.banners?.size)
        .apply {
            // The smart cast to SubmoduleView gives access to the parent group name and the title;
            // a null moduleView takes the else branch.
            if (moduleView is SubmoduleView) { // cases of Submodule
                // A submodule's category is its parent group's name.
                putProperty("Category", moduleView.parentGroupModuleDisplayName)
                // The submodule's own title becomes the sub category.
                putProperty("Sub Category", moduleView.title)
            } else { // cases of Module
                // A safe call keeps Category null when no module was found.
                putProperty("Category", moduleView?.displayName)
            }
        }
}

// Falls back to 0 when there is no module or the banner isn't in it
fun BannerModuleData<HomeModuleItem>?.indexOfBannerInModule(bannerId: Long) =
    this?.banners?.indexOfFirst {
        // For ids [4, 8, 15], id 15 gives 2, and id 99 gives -1, which becomes 0. Because of this,
        // a missing banner reads the same as the first position.
        it.bannerViewHolder.id == bannerId
    }?.takeIf { it != -1 } ?: 0
