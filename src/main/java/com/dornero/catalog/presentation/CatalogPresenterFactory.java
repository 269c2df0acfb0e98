/*
 * Assembles a CatalogViewModel from twelve dependencies, each held behind its own Provider. The
 * constructor and create only store the providers. get() resolves all of them and hands the values
 * to newInstance, which calls the view model constructor with them in the same order. The
 * providers are queried on every get(), so whether two view models share a dependency depends on
 * how that provider is bound, not on this class.
 */
package com.dornero.catalog.presentation;

import com.dornero.catalog.domain.CatalogPaginationUseCase;
import com.dornero.catalog.domain.FiltersUseCase;
import com.dornero.catalog.domain.GetCatalogUseCase;
import com.dornero.catalog.domain.SortingUseCase;
import com.dornero.catalog.presentation.mapper.CatalogStateMapper;
import com.dornero.catalog.presentation.mapper.ProductMapper;
import com.dornero.catalog.tracking.CatalogTracker;
import com.dornero.flashsales.core.alert.BrandAlertUseCase;
import com.dornero.router.features.flashsales.CatalogFragmentParameter;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider fields pair with constructor slots by position and type, not by name. For example,
 * catalogUseCaseProvider fills the FiltersUseCase slot, filterUseCaseProvider fills the
 * SortingUseCase slot, and categoryUseCaseProvider fills the GetCatalogUseCase slot.
 */
public final class CatalogPresenterFactory implements Factory<CatalogViewModel> {
  public final Provider<GetCatalogUseCase> categoryUseCaseProvider;

  public final Provider<CatalogPaginationUseCase> productUseCaseProvider;

  public final Provider<CatalogContract2.CatalogData> dataSourceProvider;

  public final Provider<CatalogFragmentParameter> flashSalesRouterProvider;

  public final Provider<ProductMapper> trackingMapperProvider;

  public final Provider<FiltersUseCase> catalogUseCaseProvider;

  public final Provider<SortingUseCase> filterUseCaseProvider;

  public final Provider<BrandAlertUseCase> brandAlertUseCaseProvider;

  public final Provider<CatalogStateMapper> mappingHelperProvider;

  /**
   * Supplies a boxed Boolean. get() unboxes it for newInstance's primitive boolean parameter, so a
   * provider that returns null throws a NullPointerException at that call.
   */
  public final Provider<Boolean> enabledProvider;

  public final Provider<CatalogTracker> trackerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Only stores the providers and queries none of them, so building this factory creates no use
   * cases, mappers or trackers.
   */
  public CatalogPresenterFactory(Provider<GetCatalogUseCase> categoryUseCaseProvider,
      Provider<CatalogPaginationUseCase> productUseCaseProvider,
      Provider<CatalogContract2.CatalogData> dataSourceProvider,
      Provider<CatalogFragmentParameter> flashSalesRouterProvider,
      Provider<ProductMapper> trackingMapperProvider,
      Provider<FiltersUseCase> catalogUseCaseProvider,
      Provider<SortingUseCase> filterUseCaseProvider,
      Provider<BrandAlertUseCase> brandAlertUseCaseProvider,
      Provider<CatalogStateMapper> mappingHelperProvider, Provider<Boolean> enabledProvider,
      Provider<CatalogTracker> trackerProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.categoryUseCaseProvider = categoryUseCaseProvider;
    this.productUseCaseProvider = productUseCaseProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.flashSalesRouterProvider = flashSalesRouterProvider;
    this.trackingMapperProvider = trackingMapperProvider;
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.brandAlertUseCaseProvider = brandAlertUseCaseProvider;
    this.mappingHelperProvider = mappingHelperProvider;
    this.enabledProvider = enabledProvider;
    this.trackerProvider = trackerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same twelve providers in the same order.
   */
  public static CatalogPresenterFactory create(
      Provider<GetCatalogUseCase> categoryUseCaseProvider,
      Provider<CatalogPaginationUseCase> productUseCaseProvider,
      Provider<CatalogContract2.CatalogData> dataSourceProvider,
      Provider<CatalogFragmentParameter> flashSalesRouterProvider,
      Provider<ProductMapper> trackingMapperProvider,
      Provider<FiltersUseCase> catalogUseCaseProvider,
      Provider<SortingUseCase> filterUseCaseProvider,
      Provider<BrandAlertUseCase> brandAlertUseCaseProvider,
      Provider<CatalogStateMapper> mappingHelperProvider, Provider<Boolean> enabledProvider,
      Provider<CatalogTracker> trackerProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new CatalogPresenterFactory(categoryUseCaseProvider, productUseCaseProvider, dataSourceProvider, flashSalesRouterProvider, trackingMapperProvider, catalogUseCaseProvider, filterUseCaseProvider, brandAlertUseCaseProvider, mappingHelperProvider, enabledProvider, trackerProvider, schedulersProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without any
   * Provider. The enabled flag arrives here already unboxed.
   */
  public static CatalogViewModel newInstance(GetCatalogUseCase categoryUseCase,
      CatalogPaginationUseCase productUseCase, CatalogContract2.CatalogData dataSource,
      CatalogFragmentParameter flashSalesRouter, ProductMapper trackingMapper,
      FiltersUseCase catalogUseCase, SortingUseCase filterUseCase,
      BrandAlertUseCase brandAlertUseCase, CatalogStateMapper mappingHelper, boolean enabled,
      CatalogTracker tracker, SchedulersProvider schedulers) {
    return new CatalogViewModel(categoryUseCase, productUseCase, dataSource, flashSalesRouter, trackingMapper, catalogUseCase, filterUseCase, brandAlertUseCase, mappingHelper, enabled, tracker, schedulers);
  }

  @Override
  public CatalogViewModel get() {
    // Calls each provider's get() once per invocation, left to right in Java's argument evaluation
    // order, so a provider that throws stops the later ones from being queried. The twelve
    // parameters of newInstance all have distinct types, so swapping two arguments here fails to
    // compile instead of silently mixing up dependencies.
    return newInstance(categoryUseCaseProvider.get(), productUseCaseProvider.get(), dataSourceProvider.get(), flashSalesRouterProvider.get(), trackingMapperProvider.get(), catalogUseCaseProvider.get(), filterUseCaseProvider.get(), brandAlertUseCaseProvider.get(), mappingHelperProvider.get(), enabledProvider.get(), trackerProvider.get(), schedulersProvider.get());
  }
}
