/*
 * Top-level catalog response with meta, sorts, filters, add-ons and legal info; each may be null.
 */
package com.garrinia.marketplace.catalog.repository

import com.garrinia.marketplace.catalog.filters.model.CatalogFilter

data class CatalogResponse(
    val meta: Meta?,
    val sorts: List<Sort>?,
    val filters: List<CatalogFilter>?,
    val addons: Addons?,
    val legal: LegalInfo?
)
