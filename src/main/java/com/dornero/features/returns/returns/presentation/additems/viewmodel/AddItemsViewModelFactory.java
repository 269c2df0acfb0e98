/*
 * Builds AddItemsViewModel objects for dagger from seven javax.inject Providers. The constructor
 * and the static create only store them. Each get() call then reads every Provider once and hands
 * the values to newInstance, which passes them to the view model constructor in the same order.
 * Nothing is cached, so every get() returns a new view model.
 */
package com.dornero.features.returns.returns.presentation.additems.viewmodel;

import com.dornero.features.returns.returns.domain.usecase.GetLabelAttributionUseCase;
import com.dornero.features.returns.returns.presentation.common.mapper.PrepaidLabelAttributionMapper;
import com.dornero.features.returns.returns.presentation.common.mapper.ReturnDemandMapper;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddItemsViewModelFactory implements Factory<AddItemsViewModel> {
  /**
   * Declared as a boxed Long, while newInstance takes a primitive long, so a Provider that yields
   * null makes get() throw NullPointerException and no view model is built.
   */
  public final Provider<Long> returnId;

  public final Provider<ReturnDemandMapper> itemMapper;

  public final Provider<PrepaidLabelAttributionMapper> productMapper;

  public final Provider<GetLabelAttributionUseCase> labelAttributionUseCase;

  public final Provider<CrashReporter> tracker;

  /**
   * ioScheduler and uiScheduler share the Scheduler type, so only argument position in get() and
   * newInstance keeps them apart; swapping the two still compiles.
   */
  public final Provider<io.reactivex.Scheduler> ioScheduler;

  public final Provider<io.reactivex.Scheduler> uiScheduler;

  public AddItemsViewModelFactory(Provider<Long> returnId,
      Provider<ReturnDemandMapper> itemMapper,
      Provider<PrepaidLabelAttributionMapper> productMapper,
      Provider<GetLabelAttributionUseCase> labelAttributionUseCase,
      Provider<CrashReporter> tracker, Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<io.reactivex.Scheduler> uiScheduler) {
    this.returnId = returnId;
    this.itemMapper = itemMapper;
    this.productMapper = productMapper;
    this.labelAttributionUseCase = labelAttributionUseCase;
    this.tracker = tracker;
    this.ioScheduler = ioScheduler;
    this.uiScheduler = uiScheduler;
  }

  @Override
  public AddItemsViewModel get() {
    // Each Provider is asked for its value at call time, in parameter order; if any of them
    // throws, the exception leaves get() and nothing is constructed.
    return newInstance(returnId.get(), itemMapper.get(), productMapper.get(), labelAttributionUseCase.get(), tracker.get(), ioScheduler.get(), uiScheduler.get());
  }

  public static AddItemsViewModelFactory create(Provider<Long> returnId,
      Provider<ReturnDemandMapper> itemMapper,
      Provider<PrepaidLabelAttributionMapper> productMapper,
      Provider<GetLabelAttributionUseCase> labelAttributionUseCase,
      Provider<CrashReporter> tracker, Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<io.reactivex.Scheduler> uiScheduler) {
    return new AddItemsViewModelFactory(returnId, itemMapper, productMapper, labelAttributionUseCase, tracker, ioScheduler, uiScheduler);
  }

  public static AddItemsViewModel newInstance(long returnId, ReturnDemandMapper itemMapper,
      PrepaidLabelAttributionMapper productMapper,
      GetLabelAttributionUseCase labelAttributionUseCase, CrashReporter tracker,
      io.reactivex.Scheduler ioScheduler, io.reactivex.Scheduler uiScheduler) {
    return new AddItemsViewModel(returnId, itemMapper, productMapper, labelAttributionUseCase, tracker, ioScheduler, uiScheduler);
  }
}
