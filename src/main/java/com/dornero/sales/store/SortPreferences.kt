/*
 * Keeps the selected sort type and the saved list of sort options in SharedPreferences. The sort
 * type is exposed as an Observable backed by a BehaviorSubject. A change listener updates that
 * subject while at least one subscription keeps the listener registered. The list of options is
 * stored as JSON through the injected converter and read back as a Single.
 */
package com.dornero.sales.store

import android.content.SharedPreferences
import com.dornero.flashsales.core.entity.Sort
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

class SortPreferences(
    private val preferences: SharedPreferences,
    private val sortMapper: SortJsonConverter
) {

    private val prefSubject: BehaviorSubject<Int> by lazy {
        // Seeded lazily with the stored sort type, or 0 if none is stored. After that, new values
        // arrive only through the change listener.
        BehaviorSubject.createDefault(preferences.getInt("catalog_selected_sort", 0))
    }

    /**
     * Counts live subscriptions to observeSortType. The listener is unregistered when this count
     * drops back to zero.
     */
    private val listenerUsers = AtomicInteger()

    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        onPreferenceChanged(preferences, key)
    }

    private fun onPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (key == "catalog_selected_sort") {
            prefSubject.onNext(preferences.getInt("catalog_selected_sort", 0))
        }
    }

    private fun registerListener(disposableContainer: Disposable) {
        listenerUsers.incrementAndGet()
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    private fun unregisterListener() {
        if (listenerUsers.decrementAndGet() == 0) {
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        }
    }

    /**
     * distinctUntilChanged keeps each subscriber from receiving the same sort type twice in a row.
     */
    fun observeSortType(): Observable<Int> = prefSubject
        .doOnSubscribe { registerListener(it) }
        .distinctUntilChanged()
        .doOnDispose { unregisterListener() }

    /**
     * The stored JSON is read and parsed again on each subscription.
     */
    fun observeSortingList(): Single<List<Sort>> = Single.create { emitter -> loadSortingList(emitter) }

    private fun loadSortingList(emitter: SingleEmitter<List<Sort>>) {
        val list = sortMapper.parseSorts(getSortingJson())

        // A null parse result is reported as an error, not as a success.
        if (list != null) {
            emitter.onSuccess(list)
        } else emitter.onError(NullPointerException("Sorting list is not saved yet!"))

    }

    /**
     * Nothing is written until the Completable is subscribed. If the change listener is registered
     * at that point, it then pushes the new type to subscribers.
     */
    fun setSortType(sortType: Int): Completable = Completable.fromAction {
        writeSortType(sortType)
    }

    private fun writeSortType(sortType: Int) {
        preferences.edit().apply {
            putInt("catalog_selected_sort", sortType)
            apply()
        }
    }

    private fun getSortingJson(): String? {
        // When no list has been saved yet, the default "[]" is handed to the parser.
        return preferences.getString("catalog_sort", "[]")
    }

    fun saveSortingList(sortingList: List<Sort>): Completable {
        return Completable.fromAction {
            writeSortingList(sortingList)
        }
    }

    private fun writeSortingList(sortingList: List<Sort>) {
        preferences.edit().apply {
            putString("catalog_sort", sortMapper.toJson(sortingList))
            apply()
        }
    }
}
