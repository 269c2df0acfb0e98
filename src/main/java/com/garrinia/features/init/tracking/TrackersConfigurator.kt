/*
 * Fetches a consent-category mapping from the OneTrust interactor and applies it to the tracking
 * manager, exposed as an Rx Completable for callers.
 */
package com.garrinia.features.init.tracking

import com.garrinia.vpcore.tracking.TrackingManager
import com.garrinia.vpcore.tracking.model.ConsentCategory
import com.garrinia.vpcore.tracking.onetrust.OneTrustInteractor
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import timber.log.Timber

class TrackersConfigurator(
    private val trackingManager: TrackingManager,
    private val oneTrustInteractor: OneTrustInteractor
) {

    /**
     * Any failure, whether fetching or applying, is logged and then swallowed, so the returned
     * Completable completes instead of erroring.
     */
    fun configureTrackers(): Completable = rxCompletable {
        trackingManager.applyConsent(fetchTrackersMapping())
    }.doOnError { throwable -> logError(throwable) }
        .onErrorComplete()

    suspend fun fetchTrackersMapping(): Map<ConsentCategory, Int> = oneTrustInteractor.getConsentData()

    private fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
