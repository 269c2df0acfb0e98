/*
 * Runs collection on a thread named FraudNet and hands the payload string to the subclass's
 * onPayloadRetrieved. Any exception, from collection or from that callback, is logged and passed
 * to onErrorRetrievingPayload, which does nothing unless overridden.
 */
package com.garrinia.fraudnet

import com.deviceinsight.android.DeviceInsightCollector
import timber.log.Timber

abstract class FraudNetPayloadThread(
    private val deviceInsightCollector: DeviceInsightCollector
) : Thread("FraudNet") {

    override fun run() {
        try {
            val payload = deviceInsightCollector.collect()
            Timber.i("FraudNet: Collected payload: $payload")
            onPayloadRetrieved(payload)
        } catch (exception: Exception) {
            Timber.e(exception, "FraudNet")
            onErrorRetrievingPayload(exception)
        }
    }

    abstract fun onPayloadRetrieved(payload: String)

    open fun onErrorRetrievingPayload(exception: Exception) = Unit

    companion object {
        private const val TAG = "FraudNet"
    }
}
