/*
 * Loads godchildren on the io scheduler, wraps the list or the failure in a GodchildListState, and
 * publishes it on the main scheduler through LiveData, which callers read via
 * getGodchildListState. Each load is tracked, and its subscription is handed to the base class.
 */
package com.garrinia.features.userengagement.sponsorship.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.features.userengagement.sponsorship.domain.GetGodchildListInteractor
import com.garrinia.features.userengagement.sponsorship.domain.model.Godchild
import com.garrinia.features.userengagement.sponsorship.presentation.tracker.SponsorshipTracker
import com.garrinia.vpcore.tracking.CrashReporter

class GodchildListViewModel(
    private val getGodchildListInteractor: GetGodchildListInteractor,
    private val sponsorshipTracker: SponsorshipTracker,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val godchildList = MutableLiveData<GodchildListState>()

    fun loadGodchildList() {
        sponsorshipTracker.trackInvite()
        // The typed map lets onErrorReturn emit an Error into the same stream; failures are logged
        // first and then become a state.
        val disposable = getGodchildListInteractor.getGodchildList()
            .map<GodchildListState>(::mapSuccess)
            .doOnError { errorTracking.logException(it) }
            .onErrorReturn(::mapError)
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
            .subscribe({
                // This is a plain value assignment, which LiveData allows only on the main thread.
                godchildList.value = it
            }) {
                errorTracking.logException(it)
            }

        // Each call adds another subscription; earlier ones are not cancelled here.
        addDisposable(disposable)
    }

    private fun mapSuccess(godchildList: List<Godchild>) = GodchildListState.Success(godchildList)
    private fun mapError(throwable: Throwable) = GodchildListState.Error(throwable)

    fun getGodchildListState(): LiveData<GodchildListState> = godchildList
}
