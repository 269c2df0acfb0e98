package com.dornero.sales.catalog.filter.domain.repository;

import com.dornero.flashsales.core.entity.AdditionalProp;
import com.dornero.flashsales.core.entity.Filter;

import io.reactivex.b;
import io.reactivex.f;

import java.util.List;
import java.util.Map;

public interface FiltersRepository {
    /**
     * Each mutation returns a completion signal; nothing happens until it is subscribed.
     */
    b updateFilters(String uuid, List<String> values);
    b removeFilter(String uuid);
    b removeFilters(List<String> filterIds);
    b clearFilters();
    b saveFilters(List<String> filterIds);
    f<List<Filter>> getFilters();

    /**
     * Props are grouped by key for the given filter id.
     */
    f<Map<String, List<AdditionalProp>>> getAdditionalProps(String filterId);
}
