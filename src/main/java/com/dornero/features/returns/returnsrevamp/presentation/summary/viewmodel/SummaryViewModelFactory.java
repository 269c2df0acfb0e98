/*
 * Dagger factory for SummaryViewModel, which needs eight collaborators: a crash reporter, use
 * cases for sending a return declaration and getting member info, two mappers, the tracker manager
 * and two RxJava schedulers. The constructor or the static create keeps the providers in public
 * final fields. get reads each provider in declaration order and hands the values to newInstance.
 * newInstance passes its arguments by position to the SummaryViewModel constructor, so the
 * parameter order in the factory and in the view model must stay in step, and any reordering has
 * to be made in both places.
 */
package com.dornero.features.returns.returnsrevamp.presentation.summary.viewmodel;

import com.dornero.features.returns.returnsrevamp.domain.usecase.GetMemberInfoUseCase;
import com.dornero.features.returns.returnsrevamp.domain.usecase.SendReturnDeclarationUseCase;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnDeclarationMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManager;
import com.dornero.features.returns.returnsrevamp.presentation.summary.mapper.SummaryItemMapper;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SummaryViewModelFactory implements Factory<SummaryViewModel> {
  /**
   * Despite its name, this provider supplies a CrashReporter, and the view model receives it as
   * its first argument, named tracker.
   */
  public final Provider<CrashReporter> trackerProvider;

  public final Provider<SendReturnDeclarationUseCase> sendReturnDeclarationUseCaseProvider;

  /**
   * Supplies a SummaryItemMapper, the type that SummaryMapperFactory builds from a
   * CurrencyFormatter.
   */
  public final Provider<SummaryItemMapper> summaryMapperProvider;

  public final Provider<GetMemberInfoUseCase> getMemberInfoUseCaseProvider;

  public final Provider<TrackerManager> trackerManagerProvider;

  /**
   * Supplies the ReturnDeclarationMapper, the sixth view model argument, named commonMapper in the
   * view model.
   */
  public final Provider<ReturnDeclarationMapper> commonMapperProvider;

  /**
   * Both scheduler providers share the type Scheduler, so only their position tells them apart; the first
   * is for subscribing and the second for observing.
   */
  public final Provider<Scheduler> subscribeSchedulerProvider;

  public final Provider<Scheduler> observeSchedulerProvider;

  /**
   * The two Provider<Scheduler> parameters are interchangeable to the compiler, so swapping them at a call
   * site compiles but runs work and delivers results on the wrong schedulers.
   */
  public SummaryViewModelFactory(Provider<CrashReporter> trackerProvider,
                                 Provider<SendReturnDeclarationUseCase> sendReturnDeclarationUseCaseProvider,
                                 Provider<SummaryItemMapper> summaryMapperProvider,
                                 Provider<GetMemberInfoUseCase> getMemberInfoUseCaseProvider,
                                 Provider<TrackerManager> trackerManagerProvider,
                                 Provider<ReturnDeclarationMapper> commonMapperProvider,
                                 Provider<Scheduler> subscribeSchedulerProvider,
                                 Provider<Scheduler> observeSchedulerProvider) {
    this.trackerProvider = trackerProvider;
    this.sendReturnDeclarationUseCaseProvider = sendReturnDeclarationUseCaseProvider;
    this.summaryMapperProvider = summaryMapperProvider;
    this.getMemberInfoUseCaseProvider = getMemberInfoUseCaseProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.commonMapperProvider = commonMapperProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  /**
   * Static entry point that adds nothing to the constructor and keeps the same eight parameters in
   * the same order, including subscribe scheduler before observe scheduler.
   */
  public static SummaryViewModelFactory create(Provider<CrashReporter> trackerProvider,
                                               Provider<SendReturnDeclarationUseCase> sendReturnDeclarationUseCaseProvider,
                                               Provider<SummaryItemMapper> summaryMapperProvider,
                                               Provider<GetMemberInfoUseCase> getMemberInfoUseCaseProvider,
                                               Provider<TrackerManager> trackerManagerProvider,
                                               Provider<ReturnDeclarationMapper> commonMapperProvider,
                                               Provider<Scheduler> subscribeSchedulerProvider,
                                               Provider<Scheduler> observeSchedulerProvider) {
    return new SummaryViewModelFactory(trackerProvider, sendReturnDeclarationUseCaseProvider, summaryMapperProvider, getMemberInfoUseCaseProvider, trackerManagerProvider, commonMapperProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  /**
   * Takes resolved values rather than providers, so a caller that already holds the objects can
   * build the view model without wrapping each one in a Provider. The values are passed straight
   * through in constructor order.
   */
  public static SummaryViewModel newInstance(CrashReporter tracker,
                                             SendReturnDeclarationUseCase sendReturnDeclarationUseCase,
                                             SummaryItemMapper summaryMapper,
                                             GetMemberInfoUseCase getMemberInfoUseCase,
                                             TrackerManager trackerManager,
                                             ReturnDeclarationMapper commonMapper,
                                             Scheduler subscribeScheduler,
                                             Scheduler observeScheduler) {
    return new SummaryViewModel(tracker, sendReturnDeclarationUseCase, summaryMapper, getMemberInfoUseCase, trackerManager, commonMapper, subscribeScheduler, observeScheduler);
  }

  /**
   * On each call, runs get on all eight providers in field order and builds a new
   * SummaryViewModel. The seventh value becomes the subscribe scheduler and the eighth the observe
   * scheduler.
   */
  @Override
  public SummaryViewModel get() {
    return newInstance(trackerProvider.get(), sendReturnDeclarationUseCaseProvider.get(), summaryMapperProvider.get(), getMemberInfoUseCaseProvider.get(), trackerManagerProvider.get(), commonMapperProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
  }
}
