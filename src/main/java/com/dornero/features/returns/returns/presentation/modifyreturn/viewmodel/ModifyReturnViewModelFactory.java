/*
 * Dagger factory for ModifyReturnViewModel. It keeps five providers, resolves each one on every
 * get call, and hands the results to newInstance in constructor order. Every call therefore
 * produces a new view model bound to one declaration id, the return document use case, a crash
 * reporter and two schedulers.
 */
package com.dornero.features.returns.returns.presentation.modifyreturn.viewmodel;

import com.dornero.features.returns.returns.domain.usecase.HasReturnDocumentUseCase;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ModifyReturnViewModelFactory implements Factory<ModifyReturnViewModel> {
  /**
   * Yields a boxed Long, which get unboxes to long, so a null value throws NullPointerException.
   */
  public final Provider<Long> declarationIdProvider;

  public final Provider<HasReturnDocumentUseCase> returnDocumentUseCaseProvider;

  public final Provider<CrashReporter> trackerProvider;

  /**
   * Both scheduler providers share the Scheduler type, so only argument position tells the io
   * scheduler from the main one.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public ModifyReturnViewModelFactory(Provider<Long> declarationIdProvider,
      Provider<HasReturnDocumentUseCase> returnDocumentUseCaseProvider,
      Provider<CrashReporter> trackerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.declarationIdProvider = declarationIdProvider;
    this.returnDocumentUseCaseProvider = returnDocumentUseCaseProvider;
    this.trackerProvider = trackerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static ModifyReturnViewModelFactory create(Provider<Long> declarationIdProvider,
      Provider<HasReturnDocumentUseCase> returnDocumentUseCaseProvider,
      Provider<CrashReporter> trackerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new ModifyReturnViewModelFactory(declarationIdProvider, returnDocumentUseCaseProvider, trackerProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Builds the view model from ready values without providers; the argument order must match the
   * constructor.
   */
  public static ModifyReturnViewModel newInstance(long declarationId,
      HasReturnDocumentUseCase returnDocumentUseCase, CrashReporter tracker, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new ModifyReturnViewModel(declarationId, returnDocumentUseCase, tracker, ioScheduler, mainScheduler);
  }

  @Override
  public ModifyReturnViewModel get() {
    return newInstance(declarationIdProvider.get(), returnDocumentUseCaseProvider.get(), trackerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }
}
