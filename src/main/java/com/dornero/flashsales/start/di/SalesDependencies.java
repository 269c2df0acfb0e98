/*
 * Lists what a host must supply to the sales component: a Retrofit for building the API, and a
 * SchedulersProvider.
 */
package com.dornero.flashsales.start.di;

import com.dornero.flashsales.core.di.ComponentDependencies;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import retrofit2.Retrofit;

public interface SalesDependencies extends ComponentDependencies {
    Retrofit getRetrofit();
    SchedulersProvider getSchedulersProvider();
}
