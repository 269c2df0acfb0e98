/*
 * Assembles a CountryListViewModel from seven dependencies. The constructor and create() only
 * store providers and resolve nothing. Each get() pulls one value from every provider and passes
 * them to newInstance in a fixed order, so each call produces a new view model wired with whatever
 * instances the providers return at that moment.
 */
package com.garrinia.features.countrylist.presentation;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.countrylist.domain.CountryListUseCase;
import com.garrinia.features.countrylist.domain.CountryRedirectionUseCase;
import com.garrinia.features.countrylist.tracking.CountryChangeTracker;
import com.garrinia.features.launcher.GeneralParametersRepository;
import com.garrinia.features.launcher.LauncherDataSaver;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryListPresenterFactory implements Factory<CountryListViewModel> {
    /**
     * Fields follow the order of the view model's constructor parameters, which newInstance and
     * get() repeat positionally; since all seven types differ, an order mismatch surfaces as a
     * type error rather than a dependency landing in the wrong parameter.
     */
    public final Provider<CountryListUseCase> dataProvider;
    public final Provider<CountryRedirectionUseCase> interactorProvider;
    public final Provider<LocaleManager> localeProvider;
    public final Provider<CountryChangeTracker> trackingProvider;
    public final Provider<GeneralParametersRepository> launcherProvider;
    public final Provider<LauncherDataSaver> launcherStateProvider;
    public final Provider<SchedulersProvider> schedulersProvider;

    public CountryListPresenterFactory(Provider<CountryListUseCase> dataProvider, Provider<CountryRedirectionUseCase> interactorProvider, Provider<LocaleManager> localeProvider, Provider<CountryChangeTracker> trackingProvider, Provider<GeneralParametersRepository> launcherProvider, Provider<LauncherDataSaver> launcherStateProvider, Provider<SchedulersProvider> schedulersProvider) {
        this.dataProvider = dataProvider;
        this.interactorProvider = interactorProvider;
        this.localeProvider = localeProvider;
        this.trackingProvider = trackingProvider;
        this.launcherProvider = launcherProvider;
        this.launcherStateProvider = launcherStateProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Static equivalent of the constructor; it performs no resolution, so a provider that cannot
     * supply its value fails only later, inside get().
     */
    public static CountryListPresenterFactory create(Provider<CountryListUseCase> dataProvider, Provider<CountryRedirectionUseCase> interactorProvider, Provider<LocaleManager> localeProvider, Provider<CountryChangeTracker> trackingProvider, Provider<GeneralParametersRepository> launcherProvider, Provider<LauncherDataSaver> launcherStateProvider, Provider<SchedulersProvider> schedulersProvider) {
        return new CountryListPresenterFactory(dataProvider, interactorProvider, localeProvider, trackingProvider, launcherProvider, launcherStateProvider, schedulersProvider);
    }

    public static CountryListViewModel newInstance(CountryListUseCase data, CountryRedirectionUseCase interactor, LocaleManager localeManager, CountryChangeTracker countryChangeTracker, GeneralParametersRepository generalParametersRepository, LauncherDataSaver launcherDataSaver, SchedulersProvider schedulersProvider) {
        return new CountryListViewModel(data, interactor, localeManager, countryChangeTracker, generalParametersRepository, launcherDataSaver, schedulersProvider);
    }

    @Override
    public CountryListViewModel get() {
        // Java evaluates the arguments left to right, so the providers are invoked in field order
        // on every call, and none of the results is cached here.
        return newInstance(dataProvider.get(), interactorProvider.get(), localeProvider.get(), trackingProvider.get(), launcherProvider.get(), launcherStateProvider.get(), schedulersProvider.get());
    }
}
