/*
 * Keeps the catalog filter tree and the selected filter bodies as JSON strings in
 * SharedPreferences and exposes both as Rx streams. Each mutating method returns a Completable
 * that does nothing until it is subscribed. When subscribed, it reads the current filters JSON,
 * transforms it with FilterJsonMapper and writes the result back. Writes reach subscribers only
 * through the preference listener, which feeds a lazily created BehaviorSubject. The listener is
 * registered only while listenerRefCount, guarded by the instance lock, is above zero.
 */
package com.dornero.sales.store

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dornero.flashsales.core.entity.Filter
import com.dornero.flashsales.core.entity.FilterBody
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class FilterStore(
    private val catalogPrefs: SharedPreferences,
    private val mapper: FilterJsonMapper,
) {
    // Pushes changes of the stored filter JSON into the matching subject.
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        when (key) {
            // Any other key, or a null key, matches no branch and is ignored.
            KEY_FILTERS -> filtersSubject.onNext(prefs.getString(KEY_FILTERS, "[]")!!)
            KEY_SELECTED_FILTERS -> selectedFiltersSubject.onNext(prefs.getString(KEY_SELECTED_FILTERS, "[]")!!)
        }
    }

    // Number of active upstream chains that need preferenceListener registered.
    private var listenerRefCount = 0

    /**
     * Post-increment, so only the call that takes the count from 0 to 1 registers the listener.
     */
    private fun acquireListener() = synchronized(this) {
        if (listenerRefCount++ == 0) catalogPrefs.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * Pre-decrement, so only the call that brings the count back to 0 unregisters it; every
     * release must pair with an earlier acquire or the count drifts.
     */
    private fun releaseListener() = synchronized(this) {
        if (--listenerRefCount == 0) catalogPrefs.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * The stored string is read on first use, and the subject then replays the latest value to
     * each new subscriber.
     */
    private val filtersSubject: BehaviorSubject<String> by lazy {
        val initialValue = catalogPrefs.getString(KEY_FILTERS, "[]")
        BehaviorSubject.createDefault(initialValue)
    }

    private val selectedFiltersSubject: BehaviorSubject<String> by lazy {
        val initialValue = catalogPrefs.getString(KEY_SELECTED_FILTERS, "[]")
        BehaviorSubject.createDefault(initialValue)
    }

    /**
     * Stored state is untouched until subscription; the write then reaches filtersSubject only
     * while the listener is registered.
     */
    fun saveFilterIds(filterIds: List<String>) = Completable.fromAction {
        val currentJson = getFiltersJson()
        val updatedJson = mapper.expandFilters(currentJson, filterIds)
        catalogPrefs.edit { putString(KEY_FILTERS, updatedJson) }
    }

    fun saveFilters(filters: List<Filter>) = Completable.fromAction {
        val currentFiltersJson = getFiltersJson()
        val currentFilters = mapper.getFilters(currentFiltersJson)
        val currentIds = mapper.collectAllIds(currentFilters)
        val newIds = mapper.collectAllIds(filters)
        val expandedIds = mapper.getExpandedFilterIds(currentFilters)

        // The old and new id collections are compared with ==. With ids [a, b] before and [a, b]
        // after, the old expanded state is copied onto the new filters. With [a, b] before and [a,
        // c] after, the selection is cleared and the filters are stored as given.
        val resolvedFilters = if (currentIds == newIds) {
            mapper.markExpandedFilters(filters, expandedIds)
        } else {
            // This is a separate edit that runs before the filters edit, so "[]" is written to the
            // selected key first.
            clearSelectedPrefs()
            filters
        }

        catalogPrefs.edit {
            putString(KEY_FILTERS, mapper.toJson(resolvedFilters))
        }
    }

    fun setFilterSelection(
        filterId: String,
        selectedIds: List<String>,
    ) = Completable.fromAction {
        val currentJson = getFiltersJson()
        val updatedJson = mapper.applyFilterCheck(
            filterId = filterId,
            filterJson = currentJson,
            isChecked = { prop -> selectedIds.any { it == prop.id } },
        )

        catalogPrefs.edit { putString(KEY_FILTERS, updatedJson) }
    }

    fun saveSelectedIds(selectedIds: List<String>) = Completable.fromAction {
        val currentJson = getFiltersJson()
        val updatedJson = mapper.applyCheckPredicateToJson(
            currentJson,
            { prop -> selectedIds.any { it == prop.id } },
            shouldCollapse = false,
        )
        val updatedSelectedFiltersJson = mapper.toFilterBodiesJson(updatedJson)

        // One edit commits both keys together, though the listener still fires once per changed
        // key.
        catalogPrefs.edit {
            putString(KEY_FILTERS, updatedJson)
            putString(KEY_SELECTED_FILTERS, updatedSelectedFiltersJson)
        }
    }

    /**
     * Nullable; "[]" is returned only when the key is absent.
     */
    fun getFiltersJson() = catalogPrefs.getString(KEY_FILTERS, "[]")

    fun selectedFiltersObservable(): Observable<List<FilterBody>> {
        // The listener is reference counted across all chains; share() makes later subscribers
        // reuse one upstream, and doOnDispose sits before share so it fires once the last
        // subscriber of that chain is gone.
        return selectedFiltersSubject
            .doOnSubscribe { acquireListener() }
            .map { selectedJson -> mapper.getSelectedFilterBodies(selectedJson) }
            .doOnDispose { releaseListener() }
            .share()
    }

    fun filtersObservable(): Observable<List<Filter>> {
        return filtersSubject
            .doOnSubscribe { acquireListener() }
            .map { filterJson -> mapper.getFilters(filterJson) }
            .doOnDispose { releaseListener() }
            .share()
    }

    fun resetAllFilters() = Completable.fromAction {
        val currentJson = getFiltersJson()
        val updatedJson = mapper.applyCheckPredicateToJson(
            currentJson,
            { false },
            shouldCollapse = true,
        )

        catalogPrefs.edit { putString(KEY_FILTERS, updatedJson) }
        // This runs as its own edit, after the filters write.
        clearSelectedPrefs()
    }

    private fun clearSelectedPrefs() {
        catalogPrefs.edit { putString(KEY_SELECTED_FILTERS, "[]") }
    }

    fun removeFilter(filterId: String) = Completable.fromAction {
        val currentJson = getFiltersJson()
        val updatedJson = mapper.applyFilterCheck(
            filterId = filterId,
            filterJson = currentJson,
            isChecked = { false },
        )

        catalogPrefs.edit { putString(KEY_FILTERS, updatedJson) }
    }

    private companion object {
        const val KEY_FILTERS = "catalog_filters"
        const val KEY_SELECTED_FILTERS = "catalog_selected_filters"
    }
}
