/*
 * Gson deserializer that maps a JSON value to the PaymentNetworkResponse constant whose value
 * equals the element's string, falling back to Unknown.
 */
package com.dornero.confirmation.data.remote.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dornero.confirmation.data.remote.model.PaymentNetworkResponse
import timber.log.Timber
import java.lang.reflect.Type
import java.util.NoSuchElementException

class PaymentNetworkDeserializer : JsonDeserializer<PaymentNetworkResponse> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): PaymentNetworkResponse {
        // Missing or unmatched values fall back to Unknown
        return try {
            // first throws NoSuchElementException when no constant matches. A null json compares
            // as null, so it matches only a constant whose value is null.
            PaymentNetworkResponse.values().first { it.value == json?.asString }
        } catch (e: NoSuchElementException) {
            // Logs the raw element before falling back.
            Timber.e(e, "Payment method missing $json" )
            PaymentNetworkResponse.Unknown
        }
    }
}
