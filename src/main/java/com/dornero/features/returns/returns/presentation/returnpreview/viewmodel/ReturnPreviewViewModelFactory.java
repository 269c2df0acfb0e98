/*
 * Dagger factory for ReturnPreviewViewModel. It stores five providers, resolves all of them on
 * every get call and passes the results to newInstance. Each call returns a new view model wired
 * with the send-demand use case, a ReturnDemandMapper, a crash reporter, and the io and main
 * schedulers.
 */
package com.dornero.features.returns.returns.presentation.returnpreview.viewmodel;

import com.dornero.features.returns.returns.domain.usecase.SendReturnDemandUseCase;
import com.dornero.features.returns.returns.presentation.common.mapper.ReturnDemandMapper;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ReturnPreviewViewModelFactory implements Factory<ReturnPreviewViewModel> {
  public final Provider<SendReturnDemandUseCase> sendReturnDemandUseCaseProvider;

  public final Provider<ReturnDemandMapper> mapperProvider;

  /**
   * Holds a CrashReporter; the view model receives it as its tracker argument.
   */
  public final Provider<CrashReporter> trackerProvider;

  /**
   * The two scheduler providers share one type, so the io scheduler must stay before the main one
   * in every call.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public ReturnPreviewViewModelFactory(Provider<SendReturnDemandUseCase> sendReturnDemandUseCaseProvider,
      Provider<ReturnDemandMapper> mapperProvider, Provider<CrashReporter> trackerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.sendReturnDemandUseCaseProvider = sendReturnDemandUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.trackerProvider = trackerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static ReturnPreviewViewModelFactory create(
      Provider<SendReturnDemandUseCase> sendReturnDemandUseCaseProvider,
      Provider<ReturnDemandMapper> mapperProvider, Provider<CrashReporter> trackerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new ReturnPreviewViewModelFactory(sendReturnDemandUseCaseProvider, mapperProvider, trackerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Builds the view model from ready objects without providers; the argument order follows the
   * view model's constructor.
   */
  public static ReturnPreviewViewModel newInstance(SendReturnDemandUseCase sendReturnDemandUseCase,
      ReturnDemandMapper mapper, CrashReporter tracker, Scheduler ioScheduler, Scheduler mainScheduler) {
    return new ReturnPreviewViewModel(sendReturnDemandUseCase, mapper, tracker, ioScheduler, mainScheduler);
  }

  @Override
  public ReturnPreviewViewModel get() {
    // Each provider is queried once per call, in field order.
    return newInstance(sendReturnDemandUseCaseProvider.get(), mapperProvider.get(), trackerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }
}
