package com.dornero.catalog.domain.repository;

import com.dornero.catalog.domain.entity.CatalogEntity;
import com.dornero.flashsales.core.entity.Filter;
import com.dornero.flashsales.core.entity.FilterBody;
import com.dornero.flashsales.core.entity.Sort;

import io.reactivex.b;
import io.reactivex.f;
import io.reactivex.h;

import java.util.List;
import java.util.Map;

/**
 * Single contract shared by the filter, sort, pagination and catalog use cases, so a change here
 * reaches all four factories.
 */
public interface CatalogRepository {
  h<CatalogEntity> getCatalogPage(String catalogId, Map<String, String> productIds, List<FilterBody> filters);

  h<CatalogEntity> getCatalog(String catalogId, String saleId, Map<String, String> productIds, List<FilterBody> filters);

  f<List<FilterBody>> getFilters();

  b saveFilters(List<Filter> filters);

  b saveSorting(List<Sort> sort);

  b clearFilters();

  b removeFilters(List<String> filterIds);

  f<Integer> observeCatalogCount();

  f<Integer> observeFilterCount();

  /**
   * Stores the total page count so that later page requests can be bounded by it.
   */
  b saveCatalogPage(int totalPages);

}
