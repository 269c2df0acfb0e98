/*
 * Drives the dunning popin view from the evaluator and handles the member's acceptance. onStart
 * refreshes the stored timestamp, then asks the evaluator on an IO thread and shows or hides the
 * view on the main thread. Accepting sends the acceptance, then resets the personalization config,
 * and only then dismisses and hides the view. Any failure along that chain is logged and dismisses
 * the view. Every subscription is added to disposables.
 */
package com.garrinia.features.gdpr.personalization.dunning

import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.datasource.config.PersonalizationConfig
import com.garrinia.features.base.mvp.BasePresenter
import com.garrinia.features.gdpr.personalization.PersonalizationRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class PersonalizationDunningPresenter(
    private val evaluator: PersonalizationDunningEvaluator,
    private val personalizationSender: PersonalizationRepository,
    private val personalizationConfig: PersonalizationConfig
) : BasePresenter<PersonalizationDunningContract.View>(), PersonalizationDunningContract.Presenter {

    fun setPopinVisible(visible: Boolean) {
        if (visible) {
            view?.showDunning()
        } else {
            view?.hideDunningView()
        }
    }

    // region public API

    fun onAccept() {
        // The reset in fetchPersonalizationConfig starts only after this call succeeds.
        personalizationSender.acceptPersonalization(true)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fetchPersonalizationConfig() }, { handleError(it) })
            .addTo(disposables)
    }

    fun onStart() {
        // Runs before the evaluation, so the check reads the state left by refreshPersonalization.
        evaluator.resetShownTimestamp()

        evaluator.observeShouldShowPopin()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { shouldShow -> setPopinVisible(shouldShow) },
                { setPopinVisible(false) }
            )
            .addTo(disposables)
    }

    fun fetchPersonalizationConfig() {
        personalizationConfig.resetPersonalization()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPersonalizationAccepted() }, { handleError(it) })
            .addTo(disposables)
    }

    fun onPersonalizationAccepted() {
        view?.dismissDunning()
        view?.hideDunningView()
    }

    fun handleError(t: Throwable) {
        Timber.e(t)
        view?.dismissDunning()
    }

    fun showDunningContent() {
        view?.hideDunningView()
    }

    // endregion
}
