// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// a property holding the rows of a related table, queried when it is first read (and again while it is empty).
package com.raizlabs.android.dbflow.kotlinextensions

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable
import kotlin.reflect.KProperty

fun <T : Any> oneToMany(query: () -> BaseModelQueriable<T>) = OneToMany(query)

class OneToMany<T : Any>(private val query: () -> BaseModelQueriable<T>) {

    private var list: List<T>? = null

    operator fun getValue(thisRef: Any, property: KProperty<*>): List<T> {
        val current = list
        if (current != null && current.isNotEmpty()) {
            return current
        }
        return query().queryList().also { list = it }
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>?) {
        list = value
    }
}
