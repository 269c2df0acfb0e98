/*
 * Describes the filter store as reactive operations. Mutations return Completable and reads return
 * Flowable, so nothing runs until a caller subscribes.
 */
package com.dornero.sales.catalog.filter.domain.repository;

import com.dornero.flashsales.core.entity.AdditionalProp;
import com.dornero.flashsales.core.entity.Filter;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface FiltersRepository {
    Completable updateFilters(String uuid, List<String> values);
    Completable removeFilter(String uuid);
    Completable removeFilters(List<String> filterIds);
    Completable clearFilters();
    Completable saveFilters(List<String> filterIds);
    Flowable<List<Filter>> getFilters();

    Flowable<Map<String, List<AdditionalProp>>> getAdditionalProps(String filterId);
}
