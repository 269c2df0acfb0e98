/*
 * Dagger factory for PaymentViewModel. It holds six providers and resolves all of them on each
 * get(): the use case, the cart refresh interactor, the domain-to-presentation mapper, the web
 * view state mapper, the crash reporter and the schedulers. Every resolution yields a new view
 * model. newInstance builds one directly from resolved dependencies, with no provider lookup.
 */
package com.garrinia.payment.feature.presentation;

import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.payment.feature.domain.PaymentUseCase;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<PaymentViewModel> {
  public final Provider<PaymentUseCase> useCaseProvider;

  public final Provider<CartRefreshInteractor> cartRefreshInteractorProvider;

  /**
   * Supplies the domain-to-presentation mapper. In the payment component this is the
   * PresenterFactory singleton, while the WebViewStateMapper below comes from StateFactory.
   */
  public final Provider<DomainToPresentationMapper> stateProvider;

  public final Provider<WebViewStateMapper> viewStateProvider;

  /**
   * Supplies the CrashReporter. The payment component fills it from AnalyticsFactory.
   */
  public final Provider<CrashReporter> trackerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public PaymentPresenterFactory(Provider<PaymentUseCase> useCaseProvider,
      Provider<CartRefreshInteractor> cartRefreshInteractorProvider,
      Provider<DomainToPresentationMapper> stateProvider,
      Provider<WebViewStateMapper> viewStateProvider, Provider<CrashReporter> trackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.useCaseProvider = useCaseProvider;
    this.cartRefreshInteractorProvider = cartRefreshInteractorProvider;
    this.stateProvider = stateProvider;
    this.viewStateProvider = viewStateProvider;
    this.trackerProvider = trackerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PaymentViewModel get() {
    // All six providers are queried in parameter order on every call. A failure in any of them,
    // such as a null from the member component, aborts creation of the view model.
    return newInstance(useCaseProvider.get(), cartRefreshInteractorProvider.get(), stateProvider.get(), viewStateProvider.get(), trackerProvider.get(), schedulersProvider.get());
  }

  public static PaymentPresenterFactory create(Provider<PaymentUseCase> useCaseProvider,
      Provider<CartRefreshInteractor> cartRefreshInteractorProvider,
      Provider<DomainToPresentationMapper> stateProvider,
      Provider<WebViewStateMapper> viewStateProvider, Provider<CrashReporter> trackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PaymentPresenterFactory(useCaseProvider, cartRefreshInteractorProvider, stateProvider, viewStateProvider, trackerProvider, schedulersProvider);
  }

  /**
   * Arguments are passed positionally to the PaymentViewModel constructor, so their order must
   * match it exactly.
   */
  public static PaymentViewModel newInstance(PaymentUseCase useCase,
      CartRefreshInteractor cartRefreshInteractor, DomainToPresentationMapper state,
      WebViewStateMapper viewState, CrashReporter tracker, SchedulersProvider schedulersProvider) {
    return new PaymentViewModel(useCase, cartRefreshInteractor, state, viewState, tracker, schedulersProvider);
  }
}
