/*
 * Wraps one AdotMobSdk instance, created by the first initialize call, and records each opt-in
 * choice in a subject before starting or stopping tracking. Calls made through the instance before
 * initialize do nothing, while partner lists always go to static SDK methods.
 */
package com.garrinia.analytics.adotmob

import android.annotation.SuppressLint
import android.app.Application
import com.adotmob.adotmobsdk.AdotMobSdk
import com.garrinia.analytics.base.Tracker
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

object AdotMobTracker : Tracker {
    private val optInSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Emits false first, then only when the value changes, because distinctUntilChanged drops
     * repeated values.
     */
    val optInChanges: Observable<Boolean> = optInSubject.distinctUntilChanged()
    @SuppressLint("StaticFieldLeak")
    private var adotMobSdk: AdotMobSdk? = null
    override fun initialize(application: Application) {
        // Later calls keep the first instance and ignore the new application.
        if (adotMobSdk != null) {
            return
        }
        adotMobSdk = AdotMobSdk(application)
    }

    fun setPartners(partners: List<String>) {
        AdotMobSdk.setPartners(ArrayList(partners))
    }

    fun setOptOutPartners(partners: List<String>) {
        AdotMobSdk.setOptOutPartners(ArrayList(partners))
    }

    @JvmStatic
    fun sendSegment(segment: Int) {
        // Sends the segment as decimal text, so 3 becomes "3".
        adotMobSdk?.setCustomSegment("vp", Integer.toString(segment))
    }

    fun setOptIn(optIn: Boolean) {
        optInSubject.onNext(optIn)
        if (optIn) {
            startTracking()
        } else {
            stopTracking()
        }
    }

    fun stopTracking() {
        adotMobSdk?.stopTracking()
    }

    fun startTracking() {
        adotMobSdk?.startTracking()
    }
}
