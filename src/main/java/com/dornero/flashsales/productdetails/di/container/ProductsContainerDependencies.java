/*
 * Declares what the container graph needs from outside. It shares ten getters with
 * ProductDetailsDependencies and adds Retrofit and CartObserver in place of a ready-made
 * repository. ProductsContainerComponentImpl forwards the shared getters and uses Retrofit to
 * build repositories itself.
 */
package com.dornero.flashsales.productdetails.di.container;

import android.content.Context;

import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.dornero.cart.interaction.domain.UnlockCartInteractor;
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker;
import com.dornero.flashsales.core.AddToFSCartUseCase;
import com.dornero.flashsales.core.CartObserver;
import com.dornero.flashsales.core.alert.BrandAlertUseCase;
import com.dornero.flashsales.core.di.ComponentDependencies;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

import retrofit2.Retrofit;

public interface ProductsContainerDependencies extends ComponentDependencies {
    SchedulersProvider getSchedulersProvider();
    Context getContext();
    LocaleManager getLocale();
    BrandAlertUseCase getBrandAlertUseCase();
    CartDataSource getDataSource();
    AddToFSCartUseCase getAddToFSCartUseCase();
    OrderPipeIntentBuilder getIntentBuilder();
    UnlockCartInteractor getUnlockCartInteractor();
    CartRefreshInteractor getCartRefreshInteractor();
    FrozenCartEventsTracker getFrozenCartEventsTracker();
    Retrofit getRetrofit();
    /**
     * Read only when a ProductsContainerFragment is injected, and passed to it unchanged after a
     * null check.
     */
    CartObserver getCartObserver();
}
