/*
 * Wraps the device insight collector in an RxJava Single that emits either the collected data
 * string or the failure.
 */
package com.garrinia.marketplace.utils

import com.deviceinsight.android.DeviceInsightCollector
import io.reactivex.Single
import io.reactivex.SingleEmitter
import timber.log.Timber

class FraudnetCollector(
        private val deviceInsightCollector: DeviceInsightCollector
) {

    /**
     * Collection runs synchronously on the subscribing thread, and each new subscription collects
     * again.
     */
    fun collect(): Single<String> = Single.create { emitter -> collectFraudnetData(deviceInsightCollector, emitter) }

    companion object {

        private fun collectFraudnetData(deviceInsightCollector: DeviceInsightCollector, emitter: SingleEmitter<String>) {
            try {
                val fraudnetData = deviceInsightCollector.collect()
                Timber.d("FraudNet: Mkp collected data: $fraudnetData")
                // The isDisposed check skips delivery to a subscriber that has already disposed.
                if (!emitter.isDisposed) {
                    emitter.onSuccess(fraudnetData)
                }
            } catch (e: Exception) {
                Timber.e(e, "FraudNet")
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }
}
