/*
 * Gson deserializer that maps a JSON value to the PaymentTypeResponse constant whose value equals
 * the element's string, falling back to Unknown.
 */
package com.dornero.confirmation.data.remote.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dornero.confirmation.data.remote.model.PaymentTypeResponse
import timber.log.Timber
import java.lang.reflect.Type
import java.util.NoSuchElementException

class PaymentTypeDeserializer : JsonDeserializer<PaymentTypeResponse> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): PaymentTypeResponse {
        // Missing or unmatched values fall back to Unknown
        return try {
            // first throws NoSuchElementException when nothing matches. A null json compares as
            // null against every constant's value.
            PaymentTypeResponse.values().first { it.value == json?.asString }
        } catch (e: NoSuchElementException) {
            // Logs the raw element before returning Unknown.
            Timber.e(e, "Payment method missing $json" )
            PaymentTypeResponse.Unknown
        }
    }
}
