package com.garrinia.utils

import android.content.Context
import com.garrinia.ws.volley.Requestable

/**
 * Wraps a [Context] in a [Requestable] whose request tag is the wrapper's canonical class
 * name.
 */
fun Context.toRequestable(): Requestable {
    // Captured under another name because inside the object `this` is the Requestable, not the
    // Context.
    val context = this
    return object : Requestable {
        override fun getRequestContext(): Context = context
        /**
         * javaClass here is the anonymous object's class, so every wrapped Context shares one tag;
         * this is null when the class has no canonical name.
         */
        override fun getRequestTag(): String? = javaClass.canonicalName
    }
}

fun Context.createRequestable(): Requestable = toRequestable()
