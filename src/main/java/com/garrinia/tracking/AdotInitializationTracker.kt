/*
 * Reports to Mixpanel how Adot tracking was initialized. It first waits for the member from
 * MemberStore, then sends one event per member emitted. The event holds whether fine location
 * permission is granted, the partner list with each opt state, and the enabled or disabled status.
 * AdotPartnersInitializer calls this with the same partner list it applies to the tracker.
 */
package com.garrinia.tracking

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.garrinia.datasource.MemberStore
import com.garrinia.model.Member
import com.garrinia.vpcore.tracking.CrashReporter
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import io.reactivex.schedulers.Schedulers

class AdotInitializationTracker(private val context: Context, private val errorTracking: CrashReporter) {

	/**
	 * The chain runs on the computation scheduler. Any error from the member stream goes to the
	 * crash reporter instead of being rethrown. The member value itself is not used in the event,
	 * so the stream only sets when the report is sent.
	 */
	fun initialize(isAdotEnabled: Boolean, partners: List<SimplePartnerData>) {
		MemberStore.getMemberObservable()
				.subscribeOn(Schedulers.computation())
				.subscribe({ onMemberLoaded(isAdotEnabled, partners, it) }) { throwable ->
					errorTracking.logException(throwable)
				}
	}

	private fun onMemberLoaded(isAdotEnabled: Boolean, partners: List<SimplePartnerData>, member: Member) {
		reportInitialization(isAdotEnabled, partners)
	}

	private fun reportInitialization(isAdotEnabled: Boolean, partners: List<SimplePartnerData>) {
		MixpanelEvent2.EventBuilder
				.forEvent(ADOT_EVENT_NAME)
				.putProperty(HAS_LOCATION_PERMISSION, context.hasLocationPermission())
				.putList(ADOT_PARTNERS, partners.describePartners())
				.putProperty(INITIALIZATION_STATUS, isAdotEnabled.statusLabel())
				.putProperty(APP_VERSION_NAME, "5.20.2")
				.track(context)
	}

	/**
	 * Each partner becomes one label string. For example, ("A", true) gives "A Opt In" and ("B",
	 * false) gives "B Opt Out".
	 */
	private fun List<SimplePartnerData>.describePartners(): List<String> {
		return this.map { (partnerName, status) ->
			"$partnerName ${status.optLabel()}"
		}
	}

	/**
	 * Only ACCESS_FINE_LOCATION is checked. A coarse-only grant reports false.
	 */
	private fun Context.hasLocationPermission(): Boolean =
			ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

	private fun Boolean.statusLabel(): String = if (this) "enabled" else "disabled"

	private fun Boolean.optLabel(): String = if (this) "Opt In" else "Opt Out"

	/**
	 * These strings are the Mixpanel event name and property keys, so changing them changes what
	 * the analytics side receives.
	 */
	companion object {

		private const val ADOT_EVENT_NAME = "Adot Initialization"
		private const val HAS_LOCATION_PERMISSION = "Has location permission"
		private const val INITIALIZATION_STATUS = "Initialization status"
		private const val ADOT_PARTNERS = "Adot partners"
		private const val APP_VERSION_NAME = "App version name"
	}
}
