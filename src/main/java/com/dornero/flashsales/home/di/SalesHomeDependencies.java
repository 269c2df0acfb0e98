/*
 * Lists what the home component takes from its caller: Retrofit, an Android Context, schedulers,
 * the cart observer and a locale manager. SalesHomeComponentImpl reads each of them lazily and
 * rejects null.
 */
package com.dornero.flashsales.home.di;

import android.content.Context;

import com.dornero.flashsales.core.CartObserver;
import com.dornero.flashsales.core.di.ComponentDependencies;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.locale.LocaleManager;

import retrofit2.Retrofit;

/**
 * Home Dependencies
 */
public interface SalesHomeDependencies extends ComponentDependencies {

    Retrofit getRetrofit();

    Context getContext();

    SchedulersProvider getSchedulersProvider();

    CartObserver getCartObserver();

    LocaleManager getLocale();
}
