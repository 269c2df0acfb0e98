/*
 * Lists what the host supplies to the filters feature: schedulers, context, locale manager, shared
 * preferences and Gson, which the main component forwards or builds upon.
 */
package com.dornero.sales.catalog.filter.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dornero.flashsales.core.di.ComponentDependencies;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.locale.LocaleManager;

public interface FiltersMainDependencies extends ComponentDependencies {
    SchedulersProvider getSchedulersProvider();

    Context getContext();

    LocaleManager getLocale();

    SharedPreferences getSharedPreferences();

    Gson getGson();
}
