/*
 * Builds a ProductOptionsViewModel from six dependencies: the options use case, the add-to-cart
 * use case, a ProductOptionMapper, the ProductInfo, the add-to-cart tracker and the scheduler
 * provider. The factory stores only Provider handles and resolves them in get(), which hands the
 * results to newInstance. newInstance calls the view model constructor with the same argument
 * order. When the dependencies are already in hand, newInstance can be called directly without
 * building a factory.
 */
package com.dornero.productselection.presentation;

import com.dornero.flashsales.core.AddToFSCartUseCase;
import com.dornero.flashsales.core.entity.ProductInfo;
import com.dornero.productselection.domain.ProductOptionsUseCase;
import com.dornero.productselection.tracking.AddToCartTracker;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSelectionViewModelFactory implements Factory<ProductOptionsViewModel> {
  public final Provider<ProductOptionsUseCase> productOptionsUseCase;

  public final Provider<AddToFSCartUseCase> addToCartUseCase;

  /**
   * Supplies the ProductOptionMapper that is passed as the view model's third constructor
   * argument.
   */
  public final Provider<ProductOptionMapper> state;

  public final Provider<ProductInfo> productInfo;

  public final Provider<AddToCartTracker> tracker;

  public final Provider<SchedulersProvider> schedulers;

  public ProductSelectionViewModelFactory(Provider<ProductOptionsUseCase> productOptionsUseCase,
      Provider<AddToFSCartUseCase> addToCartUseCase, Provider<ProductOptionMapper> state,
      Provider<ProductInfo> productInfo, Provider<AddToCartTracker> tracker,
      Provider<SchedulersProvider> schedulers) {
    this.productOptionsUseCase = productOptionsUseCase;
    this.addToCartUseCase = addToCartUseCase;
    this.state = state;
    this.productInfo = productInfo;
    this.tracker = tracker;
    this.schedulers = schedulers;
  }

  @Override
  public ProductOptionsViewModel get() {
    // Each call resolves all six providers again, in field order, so every get() builds a new view
    // model. The argument order here must match the one newInstance passes to the constructor.
    return newInstance(productOptionsUseCase.get(), addToCartUseCase.get(), state.get(), productInfo.get(), tracker.get(), schedulers.get());
  }

  public static ProductSelectionViewModelFactory create(
      Provider<ProductOptionsUseCase> productOptionsUseCase,
      Provider<AddToFSCartUseCase> addToCartUseCase,
      Provider<ProductOptionMapper> state, Provider<ProductInfo> productInfo,
      Provider<AddToCartTracker> tracker, Provider<SchedulersProvider> schedulers) {
    return new ProductSelectionViewModelFactory(productOptionsUseCase, addToCartUseCase, state, productInfo, tracker, schedulers);
  }

  public static ProductOptionsViewModel newInstance(ProductOptionsUseCase productOptionsUseCase,
      AddToFSCartUseCase addToCartUseCase, ProductOptionMapper state, ProductInfo productInfo,
      AddToCartTracker tracker, SchedulersProvider schedulers) {
    return new ProductOptionsViewModel(productOptionsUseCase, addToCartUseCase, state, productInfo, tracker, schedulers);
  }
}
