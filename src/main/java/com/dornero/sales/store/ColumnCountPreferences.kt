/*
 * Stores the product grid's column count in SharedPreferences and exposes it as an Observable.
 * Writes go through a deferred Completable. A change listener pushes new stored values into a
 * BehaviorSubject that all subscribers share. A subscriber count registers that listener on the
 * first subscription and unregisters it after the last disposal.
 */
package com.dornero.sales.store

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ColumnCountPreferences(private val preferences: SharedPreferences) {

    private val prefSubject: BehaviorSubject<Int> by lazy {
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)

        // The first access of the subject registers the listener and seeds the subject with the
        // stored count, or 2 if none is stored.
        BehaviorSubject.createDefault(preferences.getInt("products_column_count", 2))
    }

    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        onPreferenceChanged(preferences, key)
    }

    private fun onPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (key == "products_column_count") {
            prefSubject.onNext(preferences.getInt("products_column_count", 2))
        }
    }

    /**
     * Nothing is written until the Completable is subscribed. If the listener is registered at
     * that point, it then pushes the new count to subscribers.
     */
    fun setColumnCount(columnCount: Int): Completable = Completable.fromAction {
        writeColumnCount(columnCount)
    }

    private fun writeColumnCount(columnCount: Int) {
        preferences.edit().apply {
            putInt("products_column_count", columnCount)
            apply()
        }
    }

    /**
     * The listener is registered while at least one subscriber is active and unregistered when the
     * last one is disposed.
     */
    fun observeColumnCount(): Observable<Int> = prefSubject
        .doOnSubscribe { registerListener() }
        .distinctUntilChanged()
        .doOnDispose { unregisterListener() }

    private var listenerCount = 0

    private fun registerListener() = synchronized(this) {
        // When the first subscriber arrives, the count is re-read, so a change made while no
        // listener was registered is still delivered.
        if (listenerCount++ == 0) {
            preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
            prefSubject.onNext(preferences.getInt("products_column_count", 2))
        }
    }

    private fun unregisterListener() = synchronized(this) {
        // The greater-than-zero check keeps an extra disposal from driving the count negative.
        if (listenerCount > 0 && --listenerCount == 0) {
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        }
    }
}
