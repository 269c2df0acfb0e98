/*
 * Serializes the sealed ReturnMethodPresentation types as a JSON object with two fields: "type"
 * holds the concrete class name, and "data" holds that subtype's own Gson JSON, stored as a
 * string. read walks the same layout token by token, so "type" must come before "data". Any other
 * shape, or an unknown class name, raises JsonParseException. Subtype payloads are converted by a
 * plain Gson instance that has no knowledge of this adapter.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation

/**
 * Custom TypeAdapter use for Serialization/Deserialization
 * of a sealed class [ReturnMethodPresentation]
 */
internal class ReturnMethodPresentationTypeAdapter: TypeAdapter<ReturnMethodPresentation>() {
    private val gson: Gson = Gson()

    override fun read(jsonReader: JsonReader): ReturnMethodPresentation? =
        jsonReader.run {
            // The value must be an object. A JSON null or an array is rejected here instead of
            // being read as null.
            if (!checkToken(this, JsonToken.BEGIN_OBJECT)) {
                throw JsonParseException(TYPE_ERROR_MESSAGE)
            }
            beginObject()
            hasNext()
            readPresentation(this).apply {
                // Once type and data have been read, nothing else may remain in the object, so any
                // extra field fails here.
                if (!checkToken(this@run, JsonToken.END_OBJECT)) {
                    throw JsonParseException(TYPE_ERROR_MESSAGE)
                }
                endObject()
            }
        }

    override fun write(jsonWriter: JsonWriter, returnMethodPresentation: ReturnMethodPresentation) {
        // The full JVM class name is written, and read matches on that exact name. Renaming or
        // moving a subtype therefore makes previously stored JSON unreadable.
        val currentClassName = returnMethodPresentation::class.java.name
        with(jsonWriter) {
            beginObject()
            name("type").value(currentClassName)
            val data = when (currentClassName) {
                ReturnMethodPresentation.HomePickup::class.java.name -> gson.toJson(
                    returnMethodPresentation,
                    ReturnMethodPresentation.HomePickup::class.java
                )
                ReturnMethodPresentation.Arbitration::class.java.name -> gson.toJson(
                    returnMethodPresentation,
                    ReturnMethodPresentation.Arbitration::class.java
                )
                ReturnMethodPresentation.DropPointList::class.java.name -> gson.toJson(
                    returnMethodPresentation,
                    ReturnMethodPresentation.DropPointList::class.java
                )
                ReturnMethodPresentation.NegativeRefund::class.java.name -> gson.toJson(
                    returnMethodPresentation,
                    ReturnMethodPresentation.NegativeRefund::class.java
                )
                else -> throw JsonParseException("ReturnMethodPresentationTypeAdapter serialization error - no valid parameter")
            }
            // The payload is written as a string value, not as a nested object, which is why
            // readTypeValue expects a STRING token. For example, a HomePickup becomes
            // {"type":"…HomePickup","data":"{…}"}.
            name("data").value(data)
            endObject()
        }
    }

    /**
     * Reads the first field's name without checking it and uses that field's string value as the
     * class name.
     */
    private fun readPresentation(jsonReader: JsonReader) = jsonReader.run {
        if (checkToken(this, JsonToken.NAME)) {
            nextName()
            readByType(
                jsonReader = this,
                typePresentation = if (checkToken(this, JsonToken.STRING)) {
                    nextString()
                } else {
                    throw JsonParseException(TYPE_ERROR_MESSAGE)
                }
            )
        } else {
            throw JsonParseException(TYPE_ERROR_MESSAGE)
        }
    }

    private fun readByType(
        jsonReader: JsonReader,
        typePresentation: String
    ): ReturnMethodPresentation {
        // The data entry is consumed for every type, even those without payload
        val typeValue = readTypeValue(
            jsonReader,
        )
        // Arbitration and NegativeRefund are objects, so their single instance is returned and the
        // data content is ignored.
        return when (typePresentation) {
            ReturnMethodPresentation.HomePickup::class.java.name -> gson.fromJson(
                typeValue,
                ReturnMethodPresentation.HomePickup::class.java
            )
            ReturnMethodPresentation.Arbitration::class.java.name -> ReturnMethodPresentation.Arbitration
            ReturnMethodPresentation.NegativeRefund::class.java.name -> ReturnMethodPresentation.NegativeRefund
            ReturnMethodPresentation.DropPointList::class.java.name -> gson.fromJson(
                typeValue,
                ReturnMethodPresentation.DropPointList::class.java
            )
            else -> throw JsonParseException(TYPE_ERROR_MESSAGE)
        }
    }

    /**
     * Returns the next field's string value. A non-string value is left unread, which then fails
     * the END_OBJECT check in read.
     */
    private fun readTypeValue(jsonReader: JsonReader) =
        jsonReader.run {
            if (checkToken(this, JsonToken.NAME)) {
                nextName()
                if (checkToken(this, JsonToken.STRING)) {
                    nextString()
                } else {
                    null
                }
            } else {
                null
            }
        }

    private fun checkToken(
        jsonReader: JsonReader,
        token: JsonToken,
        onFailure: (() -> Unit)? = null
    ): Boolean = if (jsonReader.peek() == token) {
        true
    } else {
        onFailure?.invoke()
        false
    }
    private companion object {
        private const val TYPE_ERROR_MESSAGE =
            "ReturnMethodPresentationTypeAdapter deserialization error - no valid class"
    }
}
