/*
 * Dagger factory for PaymentPresenter. Each get() pulls an interactor and string resources from
 * their providers and constructs a new presenter through newInstance.
 */
package com.garrinia.marketplace.purchase.payment;

import com.garrinia.utils.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {
  public final Provider<PaymentContract.Interactor> interactorProvider;

  public final Provider<ResourceStrings> resourceProvider;

  public PaymentPresenterFactory(Provider<PaymentContract.Interactor> interactorProvider,
      Provider<ResourceStrings> resourceProvider) {
    this.interactorProvider = interactorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PaymentPresenter get() {
    return newInstance(interactorProvider.get(), resourceProvider.get());
  }

  /**
   * Stores the providers without resolving them; values are fetched on each get().
   */
  public static PaymentPresenterFactory create(
      Provider<PaymentContract.Interactor> interactorProvider,
      Provider<ResourceStrings> resourceProvider) {
    return new PaymentPresenterFactory(interactorProvider, resourceProvider);
  }

  public static PaymentPresenter newInstance(PaymentContract.Interactor interactor, ResourceStrings resourceProvider) {
    return new PaymentPresenter(interactor, resourceProvider);
  }
}
