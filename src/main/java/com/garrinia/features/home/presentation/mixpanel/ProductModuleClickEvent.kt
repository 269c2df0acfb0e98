/*
 * Builds the "Click Product Module Thumbnail" event for a product tile inside a product submodule.
 * It merges where the tile sits (tile index, submodule count, module and sub-module positions from
 * the home) with its group and submodule labels and the product's identifiers, price and business
 * unit.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.features.home.presentation.model.ProductBannerView
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

/**
 * The banner carries the product data, the submodule gives category and position, and the home
 * gives module indexes.
 */
class ProductModuleClickEvent(
    banner: ProductBannerView,
    submodule: SubmoduleView.ProductSubmoduleView,
    home: HomeContent
) : MixpanelEvent {

    /**
     * The chain runs once, on first read of trackerLazy.
     */
    override val trackerLazy = lazy {
        // "Product ID" is the banner id and "Product Family ID" is its operationId. The product
        // count is the submodule's banner list size, not the count of the whole group.
        EventBuilder
            .forEvent("Click Product Module Thumbnail")
            .pageName2(home.homePageName())
            .putProperty("Position in category", submodule.indexOfTile(banner))
            .putProperty("Module Name", "Product Module")
            .putProperty("Category", submodule.parentGroupModuleDisplayName)
            .putProperty("Sub Category", submodule.title)
            .putProperty("# of product in the module", submodule.banners.size)
            .putProperty("Module Position", home.moduleIndex(submodule))
            .putProperty("Module Sub Position", home.indexOfSubmodule(submodule))
            .putProperty("Operation Code", banner.operationCode)
            .putProperty("Sector", banner.sectorId)
            .putProperty("Sub Sector", banner.subSectorId)
            .putProperty("Product", banner.productName)
            .putProperty("Product Family ID", banner.operationId)
            .putProperty("Product ID", banner.id)
            .putProperty("Product Price", banner.price)
            .putProperty("Interaction Type", "Click")
            .putProperty("Business Unit ID", banner.businessUnitId)
            .getEvent()
    }
}
