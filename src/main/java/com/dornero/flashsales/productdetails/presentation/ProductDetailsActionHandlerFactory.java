/*
 * Dagger factory that builds ProductDetailsViewModel2 from four providers: the container fragment
 * parameter, the ProductTracker, the GetProductDetailsUseCase and the SchedulersProvider. The
 * constructor only stores the providers, so nothing is resolved until get runs. The static create
 * builds the factory, and newInstance is the single path to the view model constructor, used by
 * get.
 */
package com.dornero.flashsales.productdetails.presentation;

import com.dornero.flashsales.productdetails.domain.GetProductDetailsUseCase;
import com.dornero.flashsales.productdetails.tracking.ProductTracker;
import com.dornero.router.features.flashsales.ProductDetailsContainerFragmentParameter;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsActionHandlerFactory implements Factory<ProductDetailsViewModel2> {
  /**
   * Yields the ProductDetailsContainerFragmentParameter, which is passed as the first constructor
   * argument.
   */
  public final Provider<ProductDetailsContainerFragmentParameter> routerProvider;

  public final Provider<ProductTracker> trackerProvider;

  public final Provider<GetProductDetailsUseCase> useCaseProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public ProductDetailsActionHandlerFactory(
      Provider<ProductDetailsContainerFragmentParameter> routerProvider,
      Provider<ProductTracker> trackerProvider, Provider<GetProductDetailsUseCase> useCaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
    this.useCaseProvider = useCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ProductDetailsViewModel2 get() {
    // Each provider is read once per call, in constructor order, so every get builds a separate
    // view model.
    return newInstance(routerProvider.get(), trackerProvider.get(), useCaseProvider.get(), schedulersProvider.get());
  }

  public static ProductDetailsActionHandlerFactory create(
      Provider<ProductDetailsContainerFragmentParameter> routerProvider,
      Provider<ProductTracker> trackerProvider, Provider<GetProductDetailsUseCase> useCaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ProductDetailsActionHandlerFactory(routerProvider, trackerProvider, useCaseProvider, schedulersProvider);
  }

  /**
   * The arguments go to the constructor in the same order as the parameters; reordering either
   * side would mismatch them.
   */
  public static ProductDetailsViewModel2 newInstance(
      ProductDetailsContainerFragmentParameter router, ProductTracker tracker,
      GetProductDetailsUseCase useCase, SchedulersProvider schedulersProvider) {
    return new ProductDetailsViewModel2(router, tracker, useCase, schedulersProvider);
  }
}
