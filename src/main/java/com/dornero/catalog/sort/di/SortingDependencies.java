/*
 * Lists what a host must supply to build the sorting component: schedulers, a Context,
 * SharedPreferences and Gson. SortingComponentImpl's providers request each of them on every
 * get().
 */
package com.dornero.catalog.sort.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dornero.flashsales.core.di.ComponentDependencies;
import com.garrinia.core.base.scheduler.SchedulersProvider;

public interface SortingDependencies extends ComponentDependencies {

    SchedulersProvider getSchedulersProvider();

    Context getContext2();

    SharedPreferences getSharedPreferences();

    Gson getGson();

}
