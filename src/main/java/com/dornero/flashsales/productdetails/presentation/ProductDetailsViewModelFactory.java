/*
 * Dagger factory for ProductDetailsViewModel that holds seven providers: the product details use
 * case, the brand alert use case, the add-to-cart use case, the ProductDetailsMapper, the
 * ProductDetailsParameter, the tracker and the schedulers. The constructor only stores them, and
 * get resolves each one and passes them to newInstance, the single call site of the view model
 * constructor. Because every value is read at get time, each get can see different bindings and
 * builds its own view model.
 */
package com.dornero.flashsales.productdetails.presentation;

import com.dornero.flashsales.core.AddToFSCartUseCase;
import com.dornero.flashsales.core.alert.BrandAlertUseCase;
import com.dornero.flashsales.core.entity.ProductDetailsParameter;
import com.dornero.flashsales.productdetails.domain.GetProductDetailsUseCase;
import com.dornero.flashsales.productdetails.tracking.ProductTracker;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsViewModelFactory implements Factory<ProductDetailsViewModel> {
  public final Provider<GetProductDetailsUseCase> domainUseCaseProvider;

  public final Provider<BrandAlertUseCase> brandAlertUseCaseProvider;

  public final Provider<AddToFSCartUseCase> addToCartUseCaseProvider;

  /**
   * Named for state, but it provides the ProductDetailsMapper, passed fourth to the view model.
   */
  public final Provider<ProductDetailsMapper> stateProvider;

  /**
   * Yields the ProductDetailsParameter, passed fifth to the view model.
   */
  public final Provider<ProductDetailsParameter> entityProvider;

  public final Provider<ProductTracker> trackerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public ProductDetailsViewModelFactory(
      Provider<GetProductDetailsUseCase> domainUseCaseProvider,
      Provider<BrandAlertUseCase> brandAlertUseCaseProvider,
      Provider<AddToFSCartUseCase> addToCartUseCaseProvider,
      Provider<ProductDetailsMapper> stateProvider,
      Provider<ProductDetailsParameter> entityProvider,
      Provider<ProductTracker> trackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.domainUseCaseProvider = domainUseCaseProvider;
    this.brandAlertUseCaseProvider = brandAlertUseCaseProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.stateProvider = stateProvider;
    this.entityProvider = entityProvider;
    this.trackerProvider = trackerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ProductDetailsViewModel get() {
    // The providers are read left to right in constructor order; the use case is resolved first
    // and the schedulers last.
    return newInstance(domainUseCaseProvider.get(), brandAlertUseCaseProvider.get(), addToCartUseCaseProvider.get(), stateProvider.get(), entityProvider.get(), trackerProvider.get(), schedulersProvider.get());
  }

  /**
   * Wraps the seven providers in a new factory without resolving them; a caller must pass them in
   * this order, because adjacent Provider parameters are only told apart by their type arguments.
   */
  public static ProductDetailsViewModelFactory create(
      Provider<GetProductDetailsUseCase> domainUseCaseProvider,
      Provider<BrandAlertUseCase> brandAlertUseCaseProvider,
      Provider<AddToFSCartUseCase> addToCartUseCaseProvider,
      Provider<ProductDetailsMapper> stateProvider,
      Provider<ProductDetailsParameter> entityProvider,
      Provider<ProductTracker> trackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ProductDetailsViewModelFactory(domainUseCaseProvider, brandAlertUseCaseProvider, addToCartUseCaseProvider, stateProvider, entityProvider, trackerProvider, schedulersProvider);
  }

  /**
   * Builds the view model directly from values that are already resolved, keeping the parameter
   * order that get uses.
   */
  public static ProductDetailsViewModel newInstance(GetProductDetailsUseCase domainUseCase,
      BrandAlertUseCase brandAlertUseCase, AddToFSCartUseCase addToCartUseCase,
      ProductDetailsMapper state, ProductDetailsParameter entity, ProductTracker tracker,
      SchedulersProvider schedulersProvider) {
    return new ProductDetailsViewModel(domainUseCase, brandAlertUseCase, addToCartUseCase, state, entity, tracker, schedulersProvider);
  }
}
