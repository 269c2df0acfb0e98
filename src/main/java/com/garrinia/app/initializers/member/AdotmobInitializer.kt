/*
 * Listens for AdotMob opt-in changes while a member is logged in. On each true opt-in it loads the
 * member, passes the member to TagCommanderTracking, and then initializes the partners through an
 * AdotPartnersInitializer taken from the member component. Every subscription sits in one
 * CompositeDisposable that is cleared on each login status change, so a logout or re-login drops
 * both the opt-in listener and any initialization still in flight.
 */
package com.garrinia.app.initializers.member

import android.content.Context
import com.garrinia.analytics.adotmob.AdotMobTracker
import com.garrinia.app.initializers.member.MemberStatusInitializer.Priority
import com.garrinia.authentication.AuthStatus
import com.garrinia.datasource.MemberStore
import com.garrinia.model.Member
import com.garrinia.tracking.AdotPartnersInitializer
import com.garrinia.tracking.TagCommanderTracking
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class AdotmobInitializer(private val context: Context) : MemberStatusInitializer {

    private val disposables = CompositeDisposable()
    /**
     * Assigned before the opt-in subscription is made, so onOptInChanged never reads it unset.
     */
    private lateinit var adotmobInitializer: AdotPartnersInitializer

    override val status: Priority
        get() = Priority.Low

    override fun onLoginStatusChanged(loginStatus: AuthStatus) {
        disposables.clear()
        if (loginStatus is AuthStatus.LoggedIn) {
            setupAdotmob()
        }
    }

    private fun setupAdotmob() {
        // Needs MemberComponentHolder.memberComponent to exist; SessionInitializer creates it on
        // LoggedIn.
        adotmobInitializer = MemberComponentHolder.memberComponent.trackerProvider.get()
        disposables.add(
            AdotMobTracker.optInChanges.subscribe(
                { onOptInChanged(it) },
                { Timber.e(it) }
            )
        )
    }

    private fun onOptInChanged(optIn: Boolean) {
        Timber.d("setup adotmob opt-in $optIn")
        // A false opt-in starts nothing and does not cancel an initialization already running.
        if (optIn) {
            disposables.add(
                buildOptInCompletable().subscribe(
                    { logAdotmobInitialized() },
                    { Timber.e(it) }
                )
            )
        }
    }

    /**
     * doOnSuccess shares the member before flatMapCompletable starts the partners; if
     * getMemberSingle fails, both steps are skipped and the error goes to Timber.e.
     */
    private fun buildOptInCompletable() = MemberStore.getMemberSingle()
        .doOnSuccess(::shareAdvertisingInfo)
        .flatMapCompletable(::initAdotmobLibrary)

    private fun shareAdvertisingInfo(member: Member?) {
        Timber.d("share Advertising Info With Partners")
        TagCommanderTracking.trackUser(context, member)
    }

    private fun initAdotmobLibrary(member: Member): Completable {
        Timber.d("init adotmob")
        return adotmobInitializer.initializePartners(true)
    }

    private fun logAdotmobInitialized() {
        Timber.d("Adotmob initialized")
    }

}
