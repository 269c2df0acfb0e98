/*
 * Builds OrderPipeIntentBuilder instances from a provided Router. get() takes a router from the
 * provider and constructs a new builder on every call, with no caching. The static create wraps a
 * provider, while newInstance builds from a router the caller already holds.
 */
package com.garrinia.router.intentbuilder;

import com.dornero.vpcore.route.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouterIntentBuilderFactory implements Factory<OrderPipeIntentBuilder> {
  public final Provider<Router> routerProvider;

  public RouterIntentBuilderFactory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public OrderPipeIntentBuilder get() {
    return newInstance(routerProvider.get());
  }

  public static RouterIntentBuilderFactory create(Provider<Router> routerProvider) {
    return new RouterIntentBuilderFactory(routerProvider);
  }

  public static OrderPipeIntentBuilder newInstance(Router router) {
    return new OrderPipeIntentBuilder(router);
  }
}
