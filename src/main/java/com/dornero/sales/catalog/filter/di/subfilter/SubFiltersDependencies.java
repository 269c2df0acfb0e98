/*
 * Lists what a host must supply to build the sub-filter component: a schedulers source and the
 * filters repository, both read on demand by the component's providers.
 */
package com.dornero.sales.catalog.filter.di.subfilter;

import com.dornero.flashsales.core.di.ComponentDependencies;
import com.dornero.sales.catalog.filter.domain.repository.FiltersRepository;
import com.garrinia.core.base.scheduler.SchedulersProvider;

public interface SubFiltersDependencies extends ComponentDependencies {

    SchedulersProvider getSchedulersProvider();
    FiltersRepository getFiltersRepository();
}
