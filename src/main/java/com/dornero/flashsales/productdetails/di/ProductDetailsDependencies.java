/*
 * Lists what the product details graph needs from outside: schedulers, context, locale, the brand
 * alert and add-to-cart use cases, cart data, the frozen-cart collaborators and the product
 * details repository. ProductDetailsComponentImpl reads these either through its Provider classes
 * or directly while building cart helpers, and null-checks each result.
 */
package com.dornero.flashsales.productdetails.di;

import android.content.Context;

import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.dornero.cart.interaction.domain.UnlockCartInteractor;
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker;
import com.dornero.flashsales.core.AddToFSCartUseCase;
import com.dornero.flashsales.core.alert.BrandAlertUseCase;
import com.dornero.flashsales.core.di.ComponentDependencies;
import com.dornero.flashsales.productdetails.domain.repository.ProductDetailsRepository;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

public interface ProductDetailsDependencies extends ComponentDependencies {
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
    /**
     * Here the repository must be supplied ready-made, whereas ProductsContainerDependencies
     * supplies a Retrofit instead.
     */
    ProductDetailsRepository getProductDetailsRepository();
}
