/*
 * Fills the dependency fields of a PaymentFragment. The constructor stores four providers, and
 * each injectMembers call pulls one value from each provider and writes them in a fixed order:
 * intent factory, intent builder, presenter, then view-model factory. The public static inject
 * methods each set a single field, so callers can inject one dependency without the others. The
 * methods assign the fragment's fields directly, so those fields must not be private and this
 * class must stay in the fragment's package. Whether repeated calls get the same instances depends
 * on each Provider's scope, not on this class.
 */
package com.garrinia.payment.feature.ui;

import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.payment.feature.presentation.PaymentViewModel;
import com.garrinia.payment.feature.presentation.PaymentWebViewClient;
import com.garrinia.router.intentbuilder.ConfirmationViewIntentBuilder;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragmentMembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<ConfirmationViewIntentBuilder> intentFactoryProvider;

  private final Provider<MiscIntentBuilder> intentBuilderProvider;

  private final Provider<PaymentWebViewClient> presenterProvider;

  private final Provider<ViewModelFactory<PaymentViewModel>> viewModelFactoryProvider;

  public PaymentFragmentMembersInjector(
      Provider<ConfirmationViewIntentBuilder> intentFactoryProvider,
      Provider<MiscIntentBuilder> intentBuilderProvider,
      Provider<PaymentWebViewClient> presenterProvider,
      Provider<ViewModelFactory<PaymentViewModel>> viewModelFactoryProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.intentBuilderProvider = intentBuilderProvider;
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Each call asks every provider again rather than reusing values from an earlier call.
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectIntentBuilder(instance, intentBuilderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectViewModel(instance, viewModelFactoryProvider.get());
  }

  public static void injectIntentFactory(PaymentFragment instance,
      ConfirmationViewIntentBuilder intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectIntentBuilder(PaymentFragment instance,
      MiscIntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }

  public static void injectPresenter(PaymentFragment instance, PaymentWebViewClient presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewModel(PaymentFragment instance,
      ViewModelFactory<PaymentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
