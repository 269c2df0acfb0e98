/*
 * Lists what the host must supply for the catalog graph. DaggerCatalogComponent reads each getter
 * through a provider adapter when the value is needed. The exceptions are getCartObserver and one
 * getContext2 call, which it reads directly while injecting the fragment.
 */
package com.dornero.catalog.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dornero.flashsales.core.CartObserver;
import com.dornero.flashsales.core.alert.BrandAlertUseCase;
import com.dornero.flashsales.core.di.ComponentDependencies;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.locale.LocaleManager;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public interface CatalogDependencies extends ComponentDependencies {
    BrandAlertUseCase getBrandAlertUseCase();

    CartObserver getCartObserver();

    Context getContext2();

    Gson getGson();

    LocaleManager getLocale();

    Retrofit getRetrofit();

    Scheduler getScheduler();

    SchedulersProvider getSchedulersProvider();

    SharedPreferences getSharedPreferences();
}
