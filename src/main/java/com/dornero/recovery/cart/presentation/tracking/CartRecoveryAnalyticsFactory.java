/*
 * Creates MixpanelCartRecoveryTracker instances from an Android Context: get() resolves the
 * context provider and passes the result to newInstance, so every call builds a new tracker, and
 * newInstance can also be called directly with a context.
 */
package com.dornero.recovery.cart.presentation.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRecoveryAnalyticsFactory implements Factory<MixpanelCartRecoveryTracker> {
  public final Provider<Context> contextProvider;

  public CartRecoveryAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CartRecoveryAnalyticsFactory create(Provider<Context> contextProvider) {
    return new CartRecoveryAnalyticsFactory(contextProvider);
  }

  public static MixpanelCartRecoveryTracker newInstance(Context context) {
    return new MixpanelCartRecoveryTracker(context);
  }

  @Override
  public MixpanelCartRecoveryTracker get() {
    return newInstance(contextProvider.get());
  }
}
