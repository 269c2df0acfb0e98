/*
 * Loads partner data, reduces it to partner names and configures the AdotMob tracker from them.
 * initializePartners returns a Completable, and nothing happens until it is subscribed. Partners
 * load on the io scheduler and are mapped on the main thread. The first list emitted goes to
 * applyPartners, which starts tracking only if some partner is opted in and fine location is
 * granted. Otherwise it stops tracking. Every outcome is also reported through
 * AdotInitializationTracker, and a load error stops tracking.
 */
package com.garrinia.tracking

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.garrinia.analytics.adotmob.AdotMobTracker
import com.garrinia.features.partners.PartnerItem
import com.garrinia.features.partners.PartnersRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdotPartnersInitializer(private val context: Context, private val partnersDataSource: PartnersRepository,
							  private val adotInitializationTracker: AdotInitializationTracker) {

	/**
	 * firstOrError takes only the first list and fails if the source completes empty. doOnError
	 * does not swallow the error, so the subscriber still receives it after tracking is stopped.
	 */
	fun initializePartners(addAllPartners: Boolean) =
			downloadPartners(addAllPartners)
					.firstOrError()
					.doOnSuccess { onPartnersDownloaded(it) }
					.doOnError { onDownloadError(it) }
					.ignoreElement()

	private fun downloadPartners(addAllPartners: Boolean): Observable<List<String>> {
		return partnersDataSource.loadPartners()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map { partners ->
					filterPartners(addAllPartners, partners)
				}
				.toObservable()
	}

	private fun onPartnersDownloaded(partners: List<String>) {
		// Every downloaded name is marked opted in, so any non-empty list activates tracking when
		// permission is granted, and an empty list stops it.
		val items = partners.map { SimplePartnerData(it, true) }
		applyPartners(items)
	}

	private fun onDownloadError(throwable: Throwable) {
		AdotMobTracker.stopTracking()
	}

	/**
	 * For example, [("A", true), ("B", false)] with permission granted passes [A] as partners and
	 * [B] as opt-out partners. Without permission, or with no opted-in partner, the state is
	 * reported as disabled and tracking stops.
	 */
	internal fun applyPartners(partners: List<SimplePartnerData>) {
		val isActive = partners.any { it.status }

		if (isActive && context.hasLocationPermission()) {
			adotInitializationTracker.initialize(true, partners)
			// The tracker is initialized with the Application before the partner lists are set and
			// before startTracking is called.
			with(AdotMobTracker) {
				initialize(context.applicationContext as Application)
				partners.filter { it.status }.map { it.partnerName }.run(this::setPartners)
				partners.filter { !it.status }.map { it.partnerName }.run(this::setOptOutPartners)
				startTracking()
			}
		} else {
			adotInitializationTracker.initialize(false, partners)
			AdotMobTracker.stopTracking()
		}
	}

	private fun Context.hasLocationPermission(): Boolean =
			ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

	companion object {
		/**
		 * With addAllPartners true, every partner title is kept whatever its status. Otherwise
		 * only partners whose status is true are kept. For example, [X(true), Y(false)] gives [X]
		 * or [X, Y].
		 */
		private fun filterPartners(addAllPartners: Boolean, partners: List<PartnerItem>): List<String> =
				partners.filter { addAllPartners || it.status }
						.map { it.title }
	}
}
