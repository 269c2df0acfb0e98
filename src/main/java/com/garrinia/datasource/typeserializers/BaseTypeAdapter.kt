/*
 * Base for read-only Gson adapters. Subclasses parse objects field by field with the primitive
 * helpers. They hand nested values to the Gson instance given at construction, through getAdapter
 * and read. TypeTokens for plain classes are cached in a shared map, so repeated KClass lookups
 * reuse one token per class. Writing is not supported: any serialization through a subclass that
 * does not override write throws.
 */
package com.garrinia.datasource.typeserializers

import android.util.SparseArray
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.garrinia.ws.model.MediaObject
import com.garrinia.ws.parser.consumeNullToken
import com.garrinia.ws.parser.nextNonnullString
import com.garrinia.ws.parser.nextPrimitiveBool
import com.garrinia.ws.parser.nextPrimitiveFloat
import com.garrinia.ws.parser.nextPrimitiveInt
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

abstract class BaseTypeAdapter<T>(val gson: Gson) : TypeAdapter<T>() {

    companion object {
        val HASHMAP_INT_STRING_TYPE: TypeToken<HashMap<Int, String>> = object : TypeToken<HashMap<Int, String>>() {}
        val HASHMAP_STRING_STRING_TYPE: TypeToken<HashMap<String, String>> = object : TypeToken<HashMap<String, String>>() {}
        val SPARSEARRAY_MEDIAOBJECT_TYPE: TypeToken<SparseArray<MediaObject>> = object : TypeToken<SparseArray<MediaObject>>() {}

        /**
         * Shared by every subclass and every thread, and keyed by raw Class. A lookup that misses
         * stores the token it builds. Two threads that miss at once may both build a token, and
         * the later store replaces the earlier one.
         */
        private val TYPE_TOKEN_CACHE: ConcurrentHashMap<Class<*>, TypeToken<*>> = ConcurrentHashMap()

        fun <V : Any> getTypeToken(type: Class<V>): TypeToken<V> {
            return TYPE_TOKEN_CACHE[type] as? TypeToken<V> ?: TypeToken.get(type).also { TYPE_TOKEN_CACHE[type] = it }
        }
    }

    /**
     * Logs the name, then skips the whole value, including any nested object or array. The reader
     * then stands at the next field name, so an unknown field does not break parsing.
     */
    fun onUnkownField(input: JsonReader, fieldName: String) {
        Timber.w("Unknown field: $fieldName")
        input.skipValue()
    }

    /**
     * Fails at once so that a subclass without a write implementation is never used to produce
     * JSON silently.
     */
    override fun write(output: JsonWriter, value: T) {
        throw UnsupportedOperationException(javaClass.name + " must implements write method for this TypeAdapter")
    }

    fun nextNonnullString(input: JsonReader): String = input.nextNonnullString()
    fun nextPrimitiveBool(input: JsonReader): Boolean = input.nextPrimitiveBool()
    fun nextPrimitiveInt(input: JsonReader): Int = input.nextPrimitiveInt()
    fun nextPrimitiveFloat(input: JsonReader): Float = input.nextPrimitiveFloat()

    internal fun <V> getAdapter(type: TypeToken<V>): TypeAdapter<V> {
        return gson.getAdapter(type)
    }

    /**
     * Converts the KClass to its Java class and goes through the token cache before asking Gson
     * for the adapter.
     */
    internal fun <V : Any> getAdapter(type: KClass<V>): TypeAdapter<V> {
        return getAdapter(getTypeToken(type.java))
    }

    internal fun <V> read(input: JsonReader, type: TypeToken<V>): V {
        return getAdapter(type).read(input)
    }

    internal fun <V : Any> read(input: JsonReader, type: KClass<V>): V {
        return getAdapter(type).read(input)
    }

    /**
     * A JSON null is consumed and gives null. Otherwise every element of the array is read with a
     * single adapter looked up once, so [] gives an empty list rather than null.
     */
    fun <V : Any> readArrayList(input: JsonReader, type: KClass<V>): ArrayList<V>? {
        if (input.consumeNullToken()) {
            return null
        }

        val adapter = getAdapter(type)

        val result = arrayListOf<V>()
        input.beginArray()
        while (input.hasNext()) {
            result.add(adapter.read(input))
        }
        input.endArray()
        return result
    }
}
