package com.garrinia.features.userengagement.rating

import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.features.base.mvp.BasePresenter
import com.garrinia.features.shared.WaitDialog
import com.garrinia.manager.UserSettings
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.h
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class RatingPresenter(private val ratingSender: RatingSender): BasePresenter<RatingContract.View>(), RatingContract.Presenter<RatingContract.View> {
    override fun checkEligibility() {
        h.x { UserSettings.instance.isRatingViewDisplayed() }
            .s { shouldDisplay ->
                when (shouldDisplay) {
                    true -> ratingSender.getEligibility()
                    else -> h.z(false)
                }
            }
            .k { UserSettings.setShouldDisplayRatingView(false) }
            .J(Schedulers.b())
            .B(AndroidSchedulers.mainThread())
            .H({ isEligible -> onGetEligibilitySuccess(isEligible) }, { e -> onGetEligibilityError(e)})
            .addTo(disposables)
    }

    override fun updateStatus(status: Int) {
        ratingSender.updateStatus(status)
            .B(Schedulers.b())
            .v(AndroidSchedulers.mainThread())
            .n { WaitDialog.showDelayed(view.viewContext) }
            .j { WaitDialog.hide() }
            .z({ onUpdateStatusSuccess() }, { e -> onUpdateStatusError(e)})
            .addTo(disposables)
    }

    fun onGetEligibilitySuccess(isEligible: Boolean) {
        if(isEligible) {
            MixpanelEvent2.viewPage("Banner Notation App")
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
