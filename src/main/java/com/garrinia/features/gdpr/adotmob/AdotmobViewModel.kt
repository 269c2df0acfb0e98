/*
 * Sends the user's Adot choice to the server and publishes the outcome as single-use Event2
 * states. Both server calls run on an io thread and report back on the main thread. Failures are
 * only logged, so no state is emitted and the dialog stays open. Subscriptions are disposed in
 * onCleared.
 */
package com.garrinia.features.gdpr.adotmob

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinia.core.base.Event2
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.features.gdpr.adotmob.service.AcceptanceRequest
import com.garrinia.features.gdpr.adotmob.service.GdprAdotPopinService
import com.garrinia.tracking.AdotPartnersInitializer
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AdotmobViewModel(
    val gdprAdotPopinService: GdprAdotPopinService,
    val adotmobInitializer: AdotPartnersInitializer,
    val errorTracking: CrashReporter
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val mutableState = MutableLiveData<Event2<AdotmobState>>()
    val state = mutableState as LiveData<Event2<AdotmobState>>

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Sends true and, once the request completes, initialises the partners before the result moves
     * to the main thread; AcceptState is set only if both steps succeed, since an exception in
     * doOnComplete goes to the error handler.
     */
    fun acceptPermission() {
        gdprAdotPopinService
            .acceptGeoBlockage(
                AcceptanceRequest(true)
            )
            .doOnComplete { adotmobInitializer.initializePartners(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mutableState.value = Event2(AdotmobState.AcceptState) },
                { throwable -> errorTracking.logException(throwable) }
            ).addTo(disposables)
    }

    /**
     * Sends false and skips partner initialisation; CustomizeState is set only on success.
     */
    fun customizePermission() {
        gdprAdotPopinService
            .acceptGeoBlockage(
                AcceptanceRequest(false)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mutableState.value = Event2(AdotmobState.CustomizeState) },
                { throwable -> errorTracking.logException(throwable) }
            ).addTo(disposables)
    }

    fun requestSettings() {
        // Set directly with no server call; setValue needs the main thread, which is where the
        // click listeners run.
        mutableState.value = Event2(AdotmobState.NavigateToAccountState)
    }

}
