/*
 * Records the member's personalization choice. An accept is first sent through the repository on
 * the io scheduler. Only when it completes on the main thread is true saved to config and
 * showPermissionRequest called; on failure nothing is saved and showError is called. A refusal
 * sends no request and saves false at once.
 */
package com.garrinia.features.gdpr.personalization.permission

import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.datasource.config.PersonalizationConfig
import com.garrinia.features.base.mvp.BasePresenter
import com.garrinia.features.gdpr.personalization.PersonalizationRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonalizationPermissionPresenter(
        private val personalizationSender: dagger.Lazy<PersonalizationRepository>,
        private val personalizationConfig: PersonalizationConfig
): BasePresenter<PersonalizationPermissionContract.View>(), PersonalizationPermissionContract.Presenter {

    fun acceptPersonalization() {
        // get() builds the repository only on the first accept.
        personalizationSender.get()
                .acceptPersonalization(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onAcceptSuccess() },
                    { e -> onAcceptError(e) }
                )
                .addTo(disposables)
    }

    private fun savePersonalizationChoice(personalizationEnabled: Boolean) {
        personalizationConfig.setPersonalizationEnabled(personalizationEnabled)
    }

    private fun onAcceptError(e: Throwable) {
        view?.showError(e)
    }

    private fun onAcceptSuccess()  {
        savePersonalizationChoice(true)
        view?.showPermissionRequest()
    }

    /**
     * Runs synchronously on the caller's thread, so the view is told to close straight away.
     */
    fun refusePersonalization() {
        savePersonalizationChoice(false)
        view?.showPermissionRequest()
    }

}
