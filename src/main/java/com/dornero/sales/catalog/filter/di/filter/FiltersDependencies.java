/*
 * Declares the values the filters component pulls from its parent: schedulers, context, locale
 * manager and the filters repository, each read through a Provider in that component.
 */
package com.dornero.sales.catalog.filter.di.filter;

import android.content.Context;

import com.dornero.flashsales.core.di.ComponentDependencies;
import com.dornero.sales.catalog.filter.domain.repository.FiltersRepository;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.locale.LocaleManager;

public interface FiltersDependencies extends ComponentDependencies {
    SchedulersProvider getSchedulersProvider();

    Context getContext();

    LocaleManager getLocale();

    FiltersRepository getFiltersRepository();
}
