/*
 * Gson type adapter base that gives hand-written deserializers helpers for reading nested values.
 * Each helper fetches Gson's adapter for a class or TypeToken from the shared Gson instance.
 * Tokens for plain classes are cached in a process-wide map, and unknown JSON fields are logged
 * and skipped. Subclasses implement read and drive the JsonReader themselves; writing throws
 * unless a subclass overrides it.
 */
package com.garrinia.ws.parser

import android.util.SparseArray
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.garrinia.ws.model.MediaObject
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

abstract class BaseTypeAdapter<T : Any>(val gson: Gson) : TypeAdapter<T>() {

    @Throws(IOException::class)
    override fun write(output: JsonWriter, value: T) {
        // Read-only subclasses inherit this, so serializing their type through Gson fails at
        // runtime instead of writing partial JSON.
        throw UnsupportedOperationException("${javaClass.name} must implements write method for this TypeAdapter")
    }

    internal fun <V : Any> getAdapter(type: KClass<V>): TypeAdapter<V> {
        return getAdapter(getTypeToken(type.java))
    }

    internal fun <V> getAdapter(type: TypeToken<V>): TypeAdapter<V> {
        return gson.getAdapter(type)
    }

    @Throws(IOException::class)
    internal fun onUnkownField(input: JsonReader, fieldName: String) {
        Timber.w("${javaClass.simpleName}: Unknown field : %s", fieldName)
        // Skipping the value leaves the reader on the next name, so the caller's hasNext loop
        // stays aligned.
        input.skipValue()
    }

    @Throws(IOException::class)
    internal fun <V : Any> read(input: JsonReader, type: KClass<V>): V {
        return getAdapter(type).read(input)
    }

    @Throws(IOException::class)
    internal fun <V : Any> readArrayList(input: JsonReader, type: KClass<V>): ArrayList<V>? {
        return when {
            // A JSON null yields null, not an empty list, so callers can tell a null array from an
            // empty one.
            input.consumeNullToken() -> null
            else -> {
                // The element adapter is looked up once and reused for every element of the array.
                val adapter = getAdapter(type)
                arrayListOf<V>().apply {
                    input.beginArray()
                    while (input.hasNext()) {
                        add(adapter.read(input))
                    }
                    input.endArray()
                }
            }
        }
    }

    @Throws(IOException::class)
    internal fun <V> read(input: JsonReader, type: TypeToken<V>): V {
        return getAdapter(type).read(input)
    }

    companion object {

        private val TYPE_TOKEN_CACHE = ConcurrentHashMap<Class<*>, TypeToken<*>>()

        @Suppress("UNCHECKED_CAST")
        internal fun <V> getTypeToken(type: Class<V>): TypeToken<V> {
            // Concurrent callers may both miss and both store a token; the later put only replaces
            // an equal token for the same class.
            return (TYPE_TOKEN_CACHE[type] as TypeToken<V>?) ?:
                TypeToken.get(type).apply { TYPE_TOKEN_CACHE[type] = this }
        }

        internal val HASHMAP_INT_STRING_TYPE = object : TypeToken<HashMap<Int, String>>() {

        }

        internal val HASHMAP_STRING_STRING_TYPE = object : TypeToken<HashMap<String, String>>() {

        }

        internal val SPARSEARRAY_MEDIAOBJECT_TYPE = object : TypeToken<SparseArray<MediaObject>>() {

        }
    }

}
