/*
 * Builds OrderDetailsPresenter instances through Dagger's Factory interface. get pulls the
 * interactor and dialogs manager from their providers and passes them to newInstance, which always
 * constructs a new presenter. create wraps the two providers, and newInstance lets callers build a
 * presenter from ready-made dependencies.
 */
package com.garrinia.marketplace.order.details;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsPresenterFactory implements Factory<OrderDetailsPresenter> {
  public final Provider<OrderDetailsInteractor> interactorProvider;

  public final Provider<MktDialogsManager> dialogsManagerProvider;

  public OrderDetailsPresenterFactory(Provider<OrderDetailsInteractor> interactorProvider,
      Provider<MktDialogsManager> dialogsManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.dialogsManagerProvider = dialogsManagerProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    // Providers are read at each call, not in the constructor, so dependencies are resolved only
    // when a presenter is requested.
    return newInstance(interactorProvider.get(), dialogsManagerProvider.get());
  }

  public static OrderDetailsPresenterFactory create(
      Provider<OrderDetailsInteractor> interactorProvider,
      Provider<MktDialogsManager> dialogsManagerProvider) {
    return new OrderDetailsPresenterFactory(interactorProvider, dialogsManagerProvider);
  }

  public static OrderDetailsPresenter newInstance(OrderDetailsInteractor interactor,
      MktDialogsManager dialogsManager) {
    return new OrderDetailsPresenter(interactor, dialogsManager);
  }
}
