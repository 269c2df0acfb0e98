/*
 * Converts between an Android SparseIntArray and a JSON object whose member names are decimal
 * integers and whose values are integers.
 */
package com.garrinia.ws.parser

import android.util.SparseIntArray
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.garrinia.datasource.typeserializers.BaseTypeAdapter
import timber.log.Timber
import java.io.IOException

internal class SparseIntArrayDeserializer(gson: Gson) : BaseTypeAdapter<SparseIntArray>(gson) {

    @Throws(IOException::class)
    override fun read(input: JsonReader): SparseIntArray {
        val map = SparseIntArray()
        input.beginObject()
        while (input.hasNext()) {
            try {
                // A key that is not a decimal integer, such as "x", makes toInt throw after the
                // name is consumed, so the catch skips only its value; "-4" parses to -4.
                val key = input.nextName().toInt()

                map.put(key, nextPrimitiveInt(input))
            } catch (e: NumberFormatException) {
                Timber.tag("Deserializer").e(e, "Error while parsing int")
                input.skipValue()
            }

        }
        input.endObject()
        return map
    }

    @Throws(IOException::class)
    override fun write(output: JsonWriter, value: SparseIntArray) {
        output.beginObject()

        val size = value.size()
        if (size > 0)
            for (i in 0 until size) {
                val key = value.keyAt(i)
                // The int is widened to Long to use JsonWriter's numeric value method, so a stored
                // 7 is written as 7.
                val v = value.valueAt(i).toLong()
                output.name(key.toString()).value(v)
            }

        output.endObject()
    }
}
