/*
 * Dagger factory that builds an OrderDetailsInteractor by passing an OrderServiceRetrofit from its
 * provider to the module's createOrderDetailsInteractor.
 */
package com.garrinia.marketplace.order.details;

import com.garrinia.marketplace.ws.service.OrderServiceRetrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsInteractorFactory implements Factory<OrderDetailsInteractor> {
  public final OrderDetailsFactory module;

  public final Provider<OrderServiceRetrofit> orderServiceRetrofitProvider;

  public OrderDetailsInteractorFactory(OrderDetailsFactory module,
      Provider<OrderServiceRetrofit> orderServiceRetrofitProvider) {
    this.module = module;
    this.orderServiceRetrofitProvider = orderServiceRetrofitProvider;
  }

  @Override
  public OrderDetailsInteractor get() {
    // The Retrofit service is taken from its provider on each get call, so any reuse of the
    // service is decided by that provider.
    return provideOrderDetailsInteractor(module, orderServiceRetrofitProvider.get());
  }

  public static OrderDetailsInteractorFactory create(OrderDetailsFactory module,
      Provider<OrderServiceRetrofit> orderServiceRetrofitProvider) {
    return new OrderDetailsInteractorFactory(module, orderServiceRetrofitProvider);
  }

  public static OrderDetailsInteractor provideOrderDetailsInteractor(OrderDetailsFactory instance,
      OrderServiceRetrofit orderServiceRetrofit) {
    // Fails when the module gives null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createOrderDetailsInteractor(orderServiceRetrofit));
  }
}
