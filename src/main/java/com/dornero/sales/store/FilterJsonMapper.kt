/*
 * Converts filter lists between JSON and objects with Gson, and derives new filter JSON from old.
 * Most methods parse a JSON string, rebuild each filter with copy() to change the check states of
 * its sub-filter props or its expanded flag, and serialize the result back. Callers therefore pass
 * JSON in and get JSON out, and the shown methods never modify a filter in place. Filters can also
 * be reduced to request bodies that hold only the ids of checked props.
 */
package com.dornero.sales.store

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornero.flashsales.core.entity.AdditionalProp
import com.dornero.flashsales.core.entity.CheckState
import com.dornero.flashsales.core.entity.Filter
import com.dornero.flashsales.core.entity.FilterBody

class FilterJsonMapper(private val gson: Gson) {

    fun toJson(filters: List<Filter>): String {
        return gson.toJson(filters)
    }

    fun toFilterBodiesJson(filterJson: String?): String {
        // Each filter becomes a body holding its id and the ids of its checked props. Filters with
        // nothing checked are kept, with an empty list.
        val filters = parseFilters(filterJson).map { filter -> toFilterBody(filter) }
        return gson.toJson(filters)
    }

    fun getFilters(filterJson: String?): List<Filter> {
        return parseFilters(filterJson)
    }

    fun getSelectedFilterBodies(filterJson: String?): List<FilterBody> {
        // Bodies whose selectedValues is null or empty are dropped, so only filters with a
        // selection remain.
        return parseFilterBodies(filterJson).filter { !it.selectedValues.isNullOrEmpty() }
    }

    fun collectAllIds(filters: List<Filter>): Set<String> {
        val ids = mutableListOf<String>()
        filters.forEach { filter ->
            ids += listOf(filter.id)
            // Props from every group in the sub-filter map are added. The final set drops ids that
            // repeat across filters or groups.
            ids += filter.subFilters.values.flatten().map { it.id }
        }
        return ids.toSet()
    }

    fun getExpandedFilterIds(filters: List<Filter>): List<String> {
        return filters.filter { it.isExpanded }.map { it.id }
    }

    fun applyFilterCheck(filterId: String, filterJson: String?, isChecked: (AdditionalProp) -> Boolean): String {
        // Only the filter whose id matches gets new check states. An unknown id changes no filter.
        val filters = getFilters(filterJson).map { filter ->
            if (filter.id == filterId) {
                filter.copy(subFilters = applyCheckPredicate(filter.subFilters, isChecked))
            } else {
                filter
            }
        }

        return toJson(filters)
    }

    fun applyCheckPredicateToJson(filterJson: String?, isChecked: (AdditionalProp) -> Boolean, shouldCollapse: Boolean): String {
        val filters = parseFilters(filterJson)
            .map { filter ->
                val subFilters = applyCheckPredicate(filter.subFilters, isChecked)
                // With shouldCollapse set, every filter is collapsed. Otherwise each filter keeps
                // its own expanded flag.
                filter.copy(subFilters = subFilters, isExpanded = if (shouldCollapse) false else filter.isExpanded)
            }

        return toJson(filters)
    }

    fun expandFilters(filterJson: String?, expandedFilterIds: List<String>): String {
        val filters = markExpandedFilters(getFilters(filterJson), expandedFilterIds)
        return toJson(filters)
    }

    // Disabled props keep their state, the others are checked or unchecked by the predicate
    private fun applyCheckPredicate(subFilters: Map<String, List<AdditionalProp>>, isChecked: (AdditionalProp) -> Boolean) = subFilters.mapValues { entry ->
        entry.value.map {
            // A DISABLED prop stays DISABLED even when the predicate returns true. Any other prop
            // becomes CHECKED if the predicate returns true and CHECKABLE if it returns false.
            val currentState = if (it.state == CheckState.DISABLED.value) it.state else toIntCheckState(isChecked(it))
            it.copy(state = currentState)
        }
    }

    private fun toIntCheckState(isChecked: Boolean): Int {
        return if (isChecked) {
            CheckState.CHECKED.value
        } else {
            CheckState.CHECKABLE.value
        }
    }

    private fun toFilterBody(filter: Filter): FilterBody {
        val selectedValues = filter.subFilters.flatMap { entry ->
            entry.value.filter { it.state == CheckState.CHECKED.value }
        }.map { it.id }

        return FilterBody(filter.id, selectedValues)
    }

    /**
     * The expanded flag is set to true for listed ids and to false for all others. For example,
     * with filters A, B and C and ids [B], only B ends up expanded.
     */
    fun markExpandedFilters(filters: List<Filter>, expandedFilterIds: List<String>) = filters.map { filter ->
        filter.copy(isExpanded = expandedFilterIds.contains(filter.id))
    }

    private fun parseFilters(filtersJson: String?): List<Filter> {
        // Gson returns null for a null input, and that null becomes an empty list. Malformed JSON
        // throws an exception instead.
        return gson.fromJson<List<Filter>>(filtersJson, object : TypeToken<List<Filter>>() {}.type) ?: emptyList()
    }

    private fun parseFilterBodies(filterJson: String?): List<FilterBody> {
        return gson.fromJson<List<FilterBody>>(filterJson, object : TypeToken<List<FilterBody>>() {}.type) ?: emptyList()
    }
}
