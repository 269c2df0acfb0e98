/*
 * Adapts AdjustTracker's callback-based ad id fetch into an RxJava Single that emits the id, or an
 * empty string when the callback gives null.
 */
package com.garrinia.vpcore.validation.provider

import android.content.Context
import com.garrinia.analytics.AdjustTracker
import io.reactivex.Single
import timber.log.Timber

class AdvertisingIdProvider(val context: Context) {
    /**
     * Single.create runs its body per subscription, so each subscriber triggers its own fetch.
     */
    fun getAdvertisingId(): Single<String> {
        return Single.create(
            { subscriber ->
                AdjustTracker.fetchGoogleAdId(context) {
                    it?.let {
                        // Skips emitting if the subscriber cancelled before the callback arrived.
                        if (!subscriber.isDisposed) {
                            subscriber.onSuccess(it)
                            Timber.i("AdvertisingId retrieved : %s", it)
                        }
                    } ?: run {
                        // Emit an empty id instead of failing when none is available
                        if (!subscriber.isDisposed) {
                            Timber.d("Unable to retrieve Advertising ID")
                            subscriber.onSuccess("")
                        }
                    }
                }
            }
        )
    }
}
