/*
 * Picks the repository fetch that matches the kind of catalog source.
 */
package com.dornero.catalog.domain

import com.dornero.catalog.domain.entity.CatalogEntity
import com.dornero.catalog.domain.repository.CatalogRepository
import com.dornero.flashsales.core.entity.FilterBody
import com.dornero.router.features.flashsales.CatalogSource
import io.reactivex.Maybe

class GetCatalogUseCase(private val repository: CatalogRepository) {
    fun getCatalog(saleId: String, template: CatalogSource, queries: Map<String, String>, selectedFilters: List<FilterBody>): Maybe<CatalogEntity> {
        // The when must cover every source kind because its value is returned. A special-event
        // source loads the sale catalog by sale id alone, while a classic source also passes its
        // own catalogId.
        return when (template) {
            is CatalogSource.SpecialEventSource -> repository.getSaleCatalog(saleId, queries, selectedFilters)
            is CatalogSource.ClassicSource -> repository.getCatalog(saleId, template.catalogId, queries, selectedFilters)
        }
    }
}
