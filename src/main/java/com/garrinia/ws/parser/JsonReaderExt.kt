package com.garrinia.ws.parser

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.IOException

/**
 * Consume next token if it is a NULL type
 * @return True if it was a NULL type
 */
@Throws(IOException::class)
fun JsonReader.consumeNullToken(): Boolean {
    // Peeking first leaves non-null tokens unconsumed for the caller's typed read.
    return if (peek() == JsonToken.NULL) {
        nextNull()
        true
    } else {
        false
    }
}

/**
 * Will not return null. Will directly return ""
 * @return String or ""
 */

@Throws(IOException::class)
fun JsonReader.nextNonnullString(): String {
    return when {
        consumeNullToken() -> ""
        else -> nextString()
    }
}

/**
 * Will not return null. Will directly return false
 * @return Boolean or false
 */
@Throws(IOException::class)
fun JsonReader.nextPrimitiveBool() = when {
    consumeNullToken() -> false
    else -> nextBoolean()
}

/**
 * Will not return null. Will directly return 0
 * @return Int or 0
 */
@Throws(IOException::class)
fun JsonReader.nextPrimitiveInt() = when {
    // A null becomes 0, so a missing count and an explicit zero look the same to callers.
    consumeNullToken() -> 0
    else -> nextInt()
}

/**
 * Will not return null. Will directly return 0.0f
 * @return Float or 0
 */
@Throws(IOException::class)
fun JsonReader.nextPrimitiveFloat() = when {
    // Read as double and narrowed, so large or very precise values lose precision; e.g. 19.99
    // becomes the nearest float.
    consumeNullToken() -> 0.0f
    else -> nextDouble().toFloat()
}
