/*
 * Describes a displayable module that carries header text, colors and a typed banner list.
 * Implementations delegate to the nested helper, which uses the module id as the item id and
 * builds a header only when there is text to show.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.presentation.singlehome.DisplayableItem

interface BannerModuleData<T> : DisplayableItem {
    val id: Long
    val name: String
    val displayName: String
    val subtitle: String
    val textColor: TextColorView
    val backgroundColor: BackgroundColor?
    val banners: List<T>

    val isHideOnSubNavigation: Boolean

    object BannerModuleDataHelper {
        fun <T> itemIdOf(data: BannerModuleData<T>): Long = data.id

        // No header when both the display name and the subtitle are blank
        fun <T> toBannerModuleView(data: BannerModuleData<T>): ModuleHeaderView? {
            with(data) {
                return when {
                    // isBlank counts whitespace as blank, so displayName " " with subtitle ""
                    // still returns null; one non-blank field is enough for a header.
                    displayName.isBlank()
                            && subtitle.isBlank() -> null

                    else -> ModuleHeaderView(
                            id,
                            displayName,
                            name,
                            subtitle,
                            textColor,
                            backgroundColor,
                            isHideOnSubNavigation
                    )
                }
            }
        }
    }
}
