/*
 * Backs the country picker and reports results as one-shot Event2 actions on events. On selection,
 * choosing the current country just dismisses the picker. A country with a redirection is handed
 * off. A country with the current locale is switched at once. Otherwise the login state is checked
 * off the main thread: signed-in users get a logout warning and must call onCountryConfirmed,
 * while others are switched directly. Switching tracks the change, applies the locale, then
 * refetches and stores general parameters before emitting Dismiss and OnCountryChanged.
 */
package com.garrinia.features.countrylist.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrinia.core.base.Event2
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.datasource.MemberStore
import com.garrinia.features.countrylist.Country
import com.garrinia.features.countrylist.domain.CountryListUseCase
import com.garrinia.features.countrylist.domain.CountryRedirectionUseCase
import com.garrinia.features.countrylist.presentation.model.CountryListAction
import com.garrinia.features.countrylist.presentation.model.RegistrationStep
import com.garrinia.features.countrylist.tracking.CountryChangeTracker
import com.garrinia.features.launcher.GeneralParametersRepository
import com.garrinia.features.launcher.LauncherDataSaver
import com.garrinia.features.launcher.model.response.GeneralParametersResponse
import com.garrinia.locale.LocaleManager
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

class CountryListViewModel(getCountryListUseCase: CountryListUseCase,
                           private val getCountryListRedirectionUseCase: CountryRedirectionUseCase,
                           private val localeManager: LocaleManager,
                           private val tracker: CountryChangeTracker,
                           private val generalParametersFetcher: GeneralParametersRepository,
                           private val generalParametersPersister: LauncherDataSaver,
                           schedulers: SchedulersProvider) : SchedulersViewModel(schedulers) {

    private val mutableEvents = MutableLiveData<Event2<CountryListAction>>()
    val events: LiveData<Event2<CountryListAction>> = mutableEvents
    var step: RegistrationStep = RegistrationStep.WELCOME
        set(value) {
            field = value
            // Changing the step re-runs the redirection check for the current country, so events
            // may be emitted right away. The property initializer does not run this setter.
            redirect(selectedCountry)
        }
    val countries = getCountryListUseCase.getCountries()
    /**
     * first throws if no listed country has the current locale, so construction needs such a
     * country.
     */
    var selectedCountry: Country = countries.first { localeManager.getCurrentLocale() == it.locale }
        private set

    /**
     * Signed-in users are not switched here. The switch waits for onCountryConfirmed after the
     * warning.
     */
    private fun onSignInChecked(country: Country, isSignedIn: Boolean) {
        if (isSignedIn) {
            mutableEvents.value = Event2(CountryListAction.Dismiss)
            mutableEvents.value = Event2(CountryListAction.ShowLogoutWarning(country))
        } else {
            updateCountry(country)
        }
    }


    private fun onCountryUpdated(country: Country) {
        mutableEvents.value = Event2(CountryListAction.Dismiss)
        mutableEvents.value = Event2(CountryListAction.OnCountryChanged(country))
    }

    private fun persistGeneralParameters(response: GeneralParametersResponse) = generalParametersPersister.saveResponse(response)

    /**
     * Returns true when a redirection exists, which ends onCountrySelected. Only in STEP_FORM is
     * the country also recorded as selected.
     */
    fun redirect(country: Country): Boolean {
        getCountryListRedirectionUseCase.getRedirection(country)?.let {
            mutableEvents.value = Event2(CountryListAction.Dismiss)
            if (step == RegistrationStep.STEP_FORM) {
                selectedCountry = country
                mutableEvents.value = Event2(CountryListAction.NotifyRedirection(it))
            } else {
                mutableEvents.value = Event2(CountryListAction.ShowRedirection(it))
            }
            return true
        }
        return false
    }

    fun onCountrySelected(country: Country) {
        if (country == selectedCountry) mutableEvents.value = Event2(CountryListAction.Dismiss)
        else {
            if (redirect(country)) return
            // When the locale is unchanged, there is no login check, locale application or
            // parameter refresh.
            if (country.locale == localeManager.getCurrentLocale()) {
                selectedCountry = country
                mutableEvents.value = Event2(CountryListAction.Dismiss)
                mutableEvents.value = Event2(CountryListAction.OnCountryChanged(country))
                return
            }
            // The login state is read on the io scheduler. The result is observed on the main
            // scheduler because LiveData.setValue must run on the main thread.
            Single.fromCallable { MemberStore.isLoggedIn() }
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe({ onSignInChecked(country, it) }, { Timber.e(it) })
                    .also(this::addDisposable)
        }
    }

    /**
     * This is reached after ShowLogoutWarning and skips the login check.
     */
    fun onCountryConfirmed(country: Country) {
        updateCountry(country)
    }

    private fun updateCountry(country: Country) {
        // Tracking must come before selectedCountry is reassigned, because trackCountryChange
        // reads it as the old country.
        trackCountryChange(country)
        localeManager.applyLocale(country.locale)
        selectedCountry = country
        updateGeneralParameters()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnError(Timber::e)
                .onErrorComplete()
                .subscribe({ onCountryUpdated(country) }, { Timber.e(it) })
                .also(this::addDisposable)
    }

    private fun trackCountryChange(country: Country) {
        val oldName = localeManager.getLocaleName(selectedCountry.locale)
        val newName = localeManager.getLocaleName(country.locale)
        tracker.trackCountryChange(step, oldName, newName)
    }

    /**
     * The Completable finishes only after the fetched response has been saved.
     */
    private fun updateGeneralParameters(): Completable = generalParametersFetcher.fetchGeneralParameters()
            .flatMapCompletable { response -> persistGeneralParameters(response) }
}
