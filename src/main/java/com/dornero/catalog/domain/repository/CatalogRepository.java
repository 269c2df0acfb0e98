/*
 * Declares the catalog data contract in RxJava types. Catalog loads return Maybe, which may
 * complete without a value. Stored filters and the catalog and sorting counts are exposed as
 * Flowable streams. Every write (saving filters, sorting or a page total, and clearing or removing
 * filters) returns Completable, which reports only completion or an error.
 */
package com.dornero.catalog.domain.repository;

import com.dornero.catalog.domain.entity.CatalogEntity;
import com.dornero.flashsales.core.entity.Filter;
import com.dornero.flashsales.core.entity.FilterBody;
import com.dornero.flashsales.core.entity.Sort;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;
import java.util.Map;

public interface CatalogRepository {
  Maybe<CatalogEntity> getSaleCatalog(String saleId, Map<String, String> productIds, List<FilterBody> filters);

  Maybe<CatalogEntity> getCatalog(String saleId, String catalogId, Map<String, String> productIds, List<FilterBody> filters);

  Flowable<List<FilterBody>> getFilters();

  Completable saveFilters(List<Filter> filters);

  Completable saveSorting(List<Sort> sort);

  Completable clearFilters();

  Completable removeFilters(List<String> filterIds);

  Flowable<Integer> observeCatalogCount();

  Flowable<Integer> observeSortingCount();

  Completable saveCatalogPage(int totalPages);

}
