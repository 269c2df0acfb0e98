/*
 * Lists every home module kind with the layout that renders it, and the layout id doubles as the
 * adapter view type. Margin and decoration code therefore compares view types directly with
 * layoutRes values. isFullWidthType marks the four kinds that span the whole width.
 */
package com.garrinia.features.home.ui.singlehome

import androidx.annotation.LayoutRes
import com.garrinia.features.home.ui.R

/**
 * Home module types with the layout used to display each of them.
 * The layout id also serves as the item view type.
 */
enum class HomeModuleType(@LayoutRes val layoutRes: Int) {
    BANNER_HEADER(R.layout.item_home_banner_module_header),
    SALE_AND_CAMPAIGN_BANNER(R.layout.view_banner_item),
    COUNTDOWN_BANNER(R.layout.item_countdown_banner),
    SPLIT_BANNER(R.layout.item_split_banner),
    ONE_DAY(R.layout.layout_one_day_list),
    TOP_PRODUCTS(R.layout.item_specialevent_top),
    SUB_CATEGORIES(R.layout.item_subcategory_capsules),
    CAROUSEL_CATEGORIES(R.layout.item_categories_carousel),
    TAG_CATEGORIES(R.layout.item_categories_tag),
    DEFAULT_PAGINATED_MODULE_FOOTER(R.layout.item_default_paginated_module_footer),
    LAST_PAGE_PAGINATED_MODULE_FOOTER(R.layout.item_last_page_paginated_module_footer),
    SALES_HIGHLIGHT(R.layout.item_highlight_module),
    HIGHLIGHT_SUBMODULE(R.layout.item_highlight_submodule),
    SALES_SUBMODULE_HEADER(R.layout.item_sales_submodule_header),
    SUBMODULE_REDIRECT(R.layout.item_submodule_redirect),
    PRODUCT_SUBMODULE(R.layout.item_product_submodule),
    UNIVERSE_SUBMODULE(R.layout.item_universe_submodule),
    UNIVERSE_MODULE(R.layout.item_universe_module),
    PREMIUM_MESSAGE(R.layout.item_premium_message),
    TRAVEL_SEARCH_BUTTON(R.layout.item_travel_search_button);

    companion object {

        /**
         * Matches only raw layout ids. Any other int, including a layout missing from the four
         * listed here, gives false.
         */
        fun isFullWidthType(viewType: Int) =
            viewType == BANNER_HEADER.layoutRes
                    || viewType == ONE_DAY.layoutRes
                    || viewType == TOP_PRODUCTS.layoutRes
                    || viewType == SALES_HIGHLIGHT.layoutRes
    }
}
