/*
 * Builds a CartNotificationManager from an Android Context and an OrderPipeIntentBuilder. create()
 * stores both providers, and every get() resolves them. get() then passes them to newInstance()
 * and so to the manager's constructor, context first and router second.
 */
package com.dornero.cart.interaction.delegate.notification;

import android.content.Context;

import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator of cart notification manager with dependencies injected.
 */
public final class CartNotificationManagerFactory implements Factory<CartNotificationManager> {

    /**
     * Resolved on each get(), so the manager receives whatever Context the binding supplies at
     * that moment.
     */
    public final Provider<Context> contextProvider;

    /**
     * Supplies the OrderPipeIntentBuilder, passed as the manager's second argument.
     */
    public final Provider<OrderPipeIntentBuilder> routerProvider;

    public CartNotificationManagerFactory(
            Provider<Context> contextProvider,
            Provider<OrderPipeIntentBuilder> routerProvider
    ) {
        this.contextProvider = contextProvider;
        this.routerProvider = routerProvider;
    }

    public static CartNotificationManagerFactory create(
            Provider<Context> contextProvider,
            Provider<OrderPipeIntentBuilder> routerProvider
    ) {
        return new CartNotificationManagerFactory(contextProvider, routerProvider);
    }

    public static CartNotificationManager newInstance(Context context, OrderPipeIntentBuilder router) {
        return new CartNotificationManager(context, router);
    }

    @Override
    public CartNotificationManager get() {
        return newInstance(contextProvider.get(), routerProvider.get());
    }
}
