/*
 * Lists what the host must provide to the product selection component, on top of the shared
 * component dependencies it extends. The component calls these getters only when it builds or
 * injects objects, never in its constructor, and treats a null return from any of them as an
 * error, so implementations must return non-null objects.
 */
package com.dornero.productselection.di;

import android.content.Context;

import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.dornero.cart.interaction.domain.UnlockCartInteractor;
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker;
import com.dornero.flashsales.core.AddToFSCartUseCase;
import com.dornero.flashsales.core.CartObserver;
import com.dornero.flashsales.core.di.ComponentDependencies;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

import retrofit2.Retrofit;

public interface ProductOptionsDependencies extends ComponentDependencies {
  Context getContext();

  OrderPipeIntentBuilder getIntentBuilder();

  AddToFSCartUseCase getAddToFSCartUseCase();

  CartDataSource getDataSource();

  Retrofit getRetrofit();

  LocaleManager getLocale();

  SchedulersProvider getSchedulersProvider();
  
  UnlockCartInteractor getUnlockCartInteractor();
  
  CartRefreshInteractor getCartRefreshInteractor();
  
  CartObserver getCartObserver();
  
  FrozenCartEventsTracker getFrozenCartEventsTracker();
}
