/*
 * Decides whether to show the personalization pop-in by combining a live personalization flag with
 * the persisted one, and asks the view to show the pop-in when needed.
 */
package com.garrinia.features.gdpr.personalization.display

import com.garrinia.datasource.config.PersonalizationConfig
import com.garrinia.features.base.mvp.BasePresenter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class PersonalizationDisplayPresenter(
    private val personalizationConfig: PersonalizationConfig
) : BasePresenter<PersonalizationDisplayContract.View>(), PersonalizationDisplayContract.Presenter {

    /**
     * fromCallable reads the persisted flag once, on the io thread, and each new live value is
     * paired with it. Example: live true with persisted false gives true and shows the pop-in;
     * with persisted true the result is always false.
     */
    override fun subscribeToState() {
        disposables.add(Flowable.combineLatest(
            personalizationConfig.observePersonalizationEnabled().toFlowable(),
            Flowable.fromCallable { personalizationConfig.isPersonalizationEnabled() },
            { toEmit: Boolean, persisted: Boolean -> toEmit && !persisted }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showPersonalizationIfNeeded(it) },
                { onError(it) }
            ))
    }

    private fun onError(e: Throwable?) {
        Timber.e(e)
    }

    private fun showPersonalizationIfNeeded(enabled: Boolean) {
        if (enabled) {
            view?.showPersonalizationPopin()
        }
    }
}
