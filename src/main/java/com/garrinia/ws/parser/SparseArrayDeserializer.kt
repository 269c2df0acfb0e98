/*
 * Converts between a JSON object whose member names are decimal integers and an Android
 * SparseArray, reading and writing each value through the Gson adapter obtained for typeOfT.
 */
package com.garrinia.ws.parser

import android.util.SparseArray
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.garrinia.datasource.typeserializers.BaseTypeAdapter
import timber.log.Timber
import java.io.IOException

internal class SparseArrayDeserializer<T>(gson: Gson, private val typeOfT: TypeToken<T>) : BaseTypeAdapter<SparseArray<T>>(gson) {

    @Throws(IOException::class)
    override fun read(input: JsonReader): SparseArray<T> {
        val map = SparseArray<T>()
        val adapter = getAdapter(typeOfT)

        input.beginObject()
        while (input.hasNext()) {
            try {
                // nextName has already consumed the key when parseInt throws, so the catch skips
                // just the value: {"a": 1, "2": 5} yields one entry, with key 2 mapped to 5. A
                // repeated key replaces the earlier value.
                map.put(Integer.parseInt(input.nextName()), adapter.read(input) as T)
            } catch (e: NumberFormatException) {
                Timber.tag("SparseArrayDeserializer")
                    .e(e, "Error while parsing int")
                input.skipValue()
            }
        }
        input.endObject()
        return map
    }

    @Throws(IOException::class)
    override fun write(output: JsonWriter, value: SparseArray<T>) {
        output.beginObject()

        val adapter = getAdapter(typeOfT)

        val size = value.size()
        if (size > 0)
            // SparseArray keeps its keys sorted, so entries are written in ascending key order,
            // and an empty array yields {}.
            for (i in 0 until size) {
                output.name(value.keyAt(i).toString())
                val v = value.valueAt(i)
                // String values are written directly as JSON strings; other values are serialized
                // by the adapter and inserted as raw JSON.
                if (typeOfT == BaseTypeAdapter.getTypeToken<String>(String::class.java)) {
                    output.value(v as String)
                } else {
                    output.jsonValue(adapter.toJson(v))
                }
            }

        output.endObject()
    }
}
