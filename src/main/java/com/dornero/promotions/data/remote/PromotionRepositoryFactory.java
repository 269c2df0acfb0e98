/*
 * Builds a PromotionRemoteSourceImpl from the checkout and summary promotion services, a
 * CrashReporter, a PromotionScope and an RxJava Scheduler. The factory keeps only Provider
 * handles. get() resolves all five on each call, in field order, and newInstance passes them to
 * the constructor in that same order, so each get() yields a new source. Both services are always
 * passed whatever the scope, which leaves the choice between them to the source.
 */
package com.dornero.promotions.data.remote;

import com.garrinia.vpcore.tracking.CrashReporter;
import com.dornero.promotions.abstraction.PromotionScope;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PromotionRepositoryFactory implements Factory<PromotionRemoteSourceImpl> {
  public final Provider<CheckoutPromotionService> checkoutService;

  public final Provider<SummaryPromotionService> summaryService;

  /**
   * Supplies the CrashReporter, the third constructor argument.
   */
  public final Provider<CrashReporter> tracker;

  public final Provider<PromotionScope> scope;

  public final Provider<Scheduler> scheduler;

  public PromotionRepositoryFactory(Provider<CheckoutPromotionService> checkoutService,
      Provider<SummaryPromotionService> summaryService, Provider<CrashReporter> tracker,
      Provider<PromotionScope> scope, Provider<Scheduler> scheduler) {
    this.checkoutService = checkoutService;
    this.summaryService = summaryService;
    this.tracker = tracker;
    this.scope = scope;
    this.scheduler = scheduler;
  }

  @Override
  public PromotionRemoteSourceImpl get() {
    return newInstance(checkoutService.get(), summaryService.get(), tracker.get(), scope.get(), scheduler.get());
  }

  public static PromotionRepositoryFactory create(
      Provider<CheckoutPromotionService> checkoutService,
      Provider<SummaryPromotionService> summaryService, Provider<CrashReporter> tracker,
      Provider<PromotionScope> scope, Provider<Scheduler> scheduler) {
    return new PromotionRepositoryFactory(checkoutService, summaryService, tracker, scope, scheduler);
  }

  public static PromotionRemoteSourceImpl newInstance(CheckoutPromotionService checkoutService,
      SummaryPromotionService summaryService, CrashReporter tracker, PromotionScope scope,
      Scheduler scheduler) {
    return new PromotionRemoteSourceImpl(checkoutService, summaryService, tracker, scope, scheduler);
  }
}
