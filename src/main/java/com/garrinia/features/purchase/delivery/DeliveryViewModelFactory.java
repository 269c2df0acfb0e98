/*
 * Builds a DeliveryAddressViewModel for injection from four providers held since creation: get()
 * reads each one and passes the values to newInstance, which calls the constructor.
 */
package com.garrinia.features.purchase.delivery;

import com.garrinia.features.purchase.network.service.CitiesService;
import com.garrinia.features.purchase.network.service.TaxCodeService;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryViewModelFactory implements Factory<DeliveryAddressViewModel> {

    public final Provider<CitiesService> citiesServiceProvider;

    public final Provider<TaxCodeService> taxCodeServiceProvider;

    public final Provider<Integer> pageSizeProvider;

    public final Provider<CrashReporter> crashReporterProvider;

    public DeliveryViewModelFactory(Provider<CitiesService> citiesServiceProvider, Provider<TaxCodeService> taxCodeServiceProvider, Provider<Integer> pageSizeProvider, Provider<CrashReporter> crashReporterProvider) {
        this.citiesServiceProvider = citiesServiceProvider;
        this.taxCodeServiceProvider = taxCodeServiceProvider;
        this.pageSizeProvider = pageSizeProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    @Override
    public DeliveryAddressViewModel get() {
        // No result is cached, so every call builds a new view model. The Integer from
        // pageSizeProvider is unboxed into newInstance's int parameter, so a null value there
        // throws NullPointerException before the constructor runs.
        return newInstance(citiesServiceProvider.get(), taxCodeServiceProvider.get(), pageSizeProvider.get(), crashReporterProvider.get());
    }

    /**
     * Used by the component's initialize; it only stores the providers, which are not read until
     * get().
     */
    public static DeliveryViewModelFactory create(Provider<CitiesService> citiesServiceProvider, Provider<TaxCodeService> taxCodeServiceProvider, Provider<Integer> pageSizeProvider, Provider<CrashReporter> crashReporterProvider) {
        return new DeliveryViewModelFactory(citiesServiceProvider, taxCodeServiceProvider, pageSizeProvider, crashReporterProvider);
    }

    /**
     * Takes plain values, letting callers with the dependencies in hand skip the providers.
     */
    public static DeliveryAddressViewModel newInstance(CitiesService citiesService, TaxCodeService taxCodeService, int pageSize, CrashReporter crashReporter) {
        return new DeliveryAddressViewModel(citiesService, taxCodeService, pageSize, crashReporter);
    }
}
