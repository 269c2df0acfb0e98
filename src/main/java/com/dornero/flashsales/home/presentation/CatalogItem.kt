package com.dornero.flashsales.home.presentation

/**
 * A catalog of the sale's tree as the sales home lists it: its sub catalogs, and the rows shown
 * under it when it is expanded (the sub catalogs, then "all products" when the catalog offers it).
 */
data class CatalogItem(
    val id: String,
    val title: String,
    val subCatalogs: List<HomeListItem.SubCatalogItem>,
    val items: List<HomeListItem>,
    var isSelected: Boolean = false
)

/**
 * The title of the catalog with this id, or an empty string when no catalog has it.
 */
fun List<CatalogItem>.findCatalogTitle(catalogId: String): String =
    firstOrNull { catalogItem ->
        catalogItem.id == catalogId || catalogItem.subCatalogs.any { it.id == catalogId }
    }?.title.orEmpty()

/**
 * The title of the sub catalog with this id, or an empty string when no sub catalog has it.
 */
fun List<CatalogItem>.findSubCatalogTitle(catalogId: String): String =
    flatMap { it.subCatalogs }.firstOrNull { it.id == catalogId }?.subCatalogTitle.orEmpty()
