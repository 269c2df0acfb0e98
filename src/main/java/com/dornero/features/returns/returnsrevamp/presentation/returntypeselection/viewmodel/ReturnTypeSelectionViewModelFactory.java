/*
 * Dagger factory that builds a ReturnTypeSelectionViewModel from four providers: the return id, a
 * currency formatter, a fee use case and a tracker manager. The constructor or the static create
 * stores the providers, and each get call resolves all four and passes them in order to
 * newInstance, which calls the view model constructor. The factory caches nothing, so whether the
 * dependencies are shared or fresh depends only on how each provider was bound.
 */
package com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.viewmodel;

import com.dornero.features.returns.returnsrevamp.domain.usecase.RevampGetReturnFeeUseCase;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.CurrencyFormatter;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnTypeSelectionViewModelFactory implements Factory<ReturnTypeSelectionViewModel> {
  /**
   * Supplies the return id as a boxed Long, and get unboxes it with longValue, so a null from this
   * provider throws NullPointerException there.
   */
  public final Provider<Long> returnIdProvider;

  public final Provider<CurrencyFormatter> currencyFormatterProvider;

  public final Provider<RevampGetReturnFeeUseCase> returnFeeUseCaseProvider;

  public final Provider<TrackerManager> trackerManagerProvider;

  public ReturnTypeSelectionViewModelFactory(Provider<Long> returnIdProvider,
                                             Provider<CurrencyFormatter> currencyFormatterProvider,
                                             Provider<RevampGetReturnFeeUseCase> returnFeeUseCaseProvider,
                                             Provider<TrackerManager> trackerManagerProvider) {
    this.returnIdProvider = returnIdProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.returnFeeUseCaseProvider = returnFeeUseCaseProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static ReturnTypeSelectionViewModelFactory create(Provider<Long> returnIdProvider,
                                                           Provider<CurrencyFormatter> currencyFormatterProvider,
                                                           Provider<RevampGetReturnFeeUseCase> returnFeeUseCaseProvider,
                                                           Provider<TrackerManager> trackerManagerProvider) {
    return new ReturnTypeSelectionViewModelFactory(returnIdProvider, currencyFormatterProvider, returnFeeUseCaseProvider, trackerManagerProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no providers. The arguments
   * must keep the constructor's order: id, formatter, fee use case, tracker.
   */
  public static ReturnTypeSelectionViewModel newInstance(long returnId,
                                                         CurrencyFormatter currencyFormatter,
                                                         RevampGetReturnFeeUseCase returnFeeUseCase,
                                                         TrackerManager trackerManager) {
    return new ReturnTypeSelectionViewModel(returnId, currencyFormatter, returnFeeUseCase, trackerManager);
  }

  /**
   * Reads the four providers left to right and builds a new view model, so two calls give two
   * separate instances.
   */
  @Override
  public ReturnTypeSelectionViewModel get() {
    return newInstance(returnIdProvider.get().longValue(), currencyFormatterProvider.get(), returnFeeUseCaseProvider.get(), trackerManagerProvider.get());
  }
}
