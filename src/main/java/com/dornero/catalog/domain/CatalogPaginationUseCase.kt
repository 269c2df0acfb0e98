/*
 * Lets callers save a catalog page value and observe the stored count; the repository keeps both
 * in the column-count store.
 */
package com.dornero.catalog.domain

import com.dornero.catalog.domain.repository.CatalogRepository
import io.reactivex.Completable
import io.reactivex.Flowable

class CatalogPaginationUseCase(private val repository: CatalogRepository) {
    fun observeCatalogCount(): Flowable<Int> {
        return repository.observeCatalogCount()
    }

    fun saveCatalogPage(page: Int): Completable {
        return repository.saveCatalogPage(page)
    }
}
