/*
 * Decides whether to show the rating sheet and sends the user's answer. checkEligibility reads a
 * local flag on an IO thread and asks the sender only when the flag is set. It then shows the view
 * on the main thread only if the user is eligible. updateStatus sends the status while a delayed
 * wait dialog is up. Both subscriptions go into disposables.
 */
package com.garrinia.features.userengagement.rating

import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.features.base.mvp.BasePresenter
import com.garrinia.features.shared.WaitDialog
import com.garrinia.manager.UserSettings
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class RatingPresenter(private val ratingSender: RatingSender): BasePresenter<RatingContract.View>(), RatingContract.Presenter<RatingContract.View> {
    override fun checkEligibility() {
        // The flag is cleared after any successful result, false included, so the server is asked
        // at most once per set flag. Example: flag true, server says false: the flag becomes false
        // and nothing shows.
        Single.fromCallable { UserSettings.isRatingViewDisplayed() }
            .flatMap { shouldDisplay ->
                when (shouldDisplay) {
                    true -> ratingSender.getEligibility()
                    else -> Single.just(false)
                }
            }
            .doOnSuccess { UserSettings.setShouldDisplayRatingView(false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isEligible -> onGetEligibilitySuccess(isEligible) }, { e -> onGetEligibilityError(e)})
            .addTo(disposables)
    }

    override fun updateStatus(status: Int) {
        ratingSender.updateStatus(status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { WaitDialog.showDelayed(view.viewContext) }
            .doOnTerminate { WaitDialog.hide() }
            .subscribe({ onUpdateStatusSuccess() }, { e -> onUpdateStatusError(e)})
            .addTo(disposables)
    }

    fun onGetEligibilitySuccess(isEligible: Boolean) {
        if(isEligible) {
            MixpanelEvent2.EventBuilder.viewPage("Banner Notation App")
                .track(view.viewContext)
            view.show()
        }
    }

    fun onGetEligibilityError(e: Throwable) {
        Timber.e(e)
    }

    fun onUpdateStatusSuccess() {
    }

    fun onUpdateStatusError(e: Throwable) {
        Timber.e(e)
    }
}
