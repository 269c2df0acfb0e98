/*
 * Turns the collected device data into the UTF-8 bytes of one URL-encoded user_prefs form field.
 */
package com.garrinia.marketplace.utils

import com.garrinia.core.utils.UrlUtils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.nio.charset.Charset

class FraudnetPayloadProvider(
        private val fraudnetWrapper: FraudnetCollector
) {

    fun getPayloadBytes(): Single<ByteArray> {
        // A collection failure is replaced by an empty string before encoding, so subscribers get
        // a payload instead of the error; downstream work runs on the computation scheduler.
        return fraudnetWrapper.collect()
                .onErrorReturn({ errorToEmpty(it) })
                .map({ encodePayload(it) })
                .observeOn(Schedulers.computation())
    }

    companion object {

        private fun errorToEmpty(throwable: Throwable): String {
            return ""
        }

        private fun encodePayload(payload: String): ByteArray {
            return "user_prefs=${UrlUtils.encode(payload)}"
                    .toByteArray(Charset.forName("UTF-8"))
        }
    }

}
