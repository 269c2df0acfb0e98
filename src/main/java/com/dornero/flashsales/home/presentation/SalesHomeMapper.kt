/*
 * Turns the domain catalog tree and the sale into the sales home's Success state. Each catalog
 * becomes a CatalogItem whose expandable rows are its sub catalogs, sometimes followed by an "all
 * products" row.
 */
package com.dornero.flashsales.home.presentation

import com.dornero.flashsales.home.domain.entity.CatalogTree
import com.dornero.flashsales.home.domain.entity.CatalogsItem
import com.dornero.router.features.flashsales.SaleParameter

class SalesHomeMapper {

    /**
     * A catalog lists its sub catalogs, followed by "all products" when the catalog shows it.
     */
    fun toCatalogItem(catalog: CatalogsItem): CatalogItem {
        // A catalog with null sub catalogs gets an empty list, so it has no rows to expand.
        val subCatalogs = catalog.subCatalogs.orEmpty().map {
            HomeListItem.SubCatalogItem(it.id, it.name, it.previewPictureUrl)
        }
        // For example, showViewAll with two sub catalogs gives three rows, the last one opening
        // the catalog's own id. A catalog with no sub catalogs gets no "all products" row, even
        // when showViewAll is set.
        val items: List<HomeListItem> =
            if (catalog.showViewAll && subCatalogs.isNotEmpty()) {
                subCatalogs + HomeListItem.ShowAllProductsItem(catalog.id)
            } else {
                subCatalogs
            }
        return CatalogItem(catalog.id, catalog.name, subCatalogs, items)
    }

    /**
     * Both the main catalog id and the "all products" id come from tree.mainId, and a sale with
     * null brands yields an empty boldTexts list.
     */
    fun toState(sale: SaleParameter, tree: CatalogTree) = SalesHomeState.Success(
        sales = sale,
        catalogId = tree.mainId,
        viewAllCatalogId = tree.mainId,
        showAllVisible = tree.showViewAll,
        items = tree.catalogs.map { toCatalogItem(it) },
        data = SalesHomeData(
            title = sale.name,
            closingDate = sale.endDate,
            description = sale.description,
            boldTexts = sale.brands.orEmpty(),
            premiumInfo = sale.premiumInfo,
            backgroundUrl = tree.topPictureUrl,
            logoUrl = tree.logoPictureUrl
        )
    )
}
