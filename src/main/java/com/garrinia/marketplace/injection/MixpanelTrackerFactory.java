/*
 * Dagger factory for MixPanelManager. Each get reads a Context from the provider and asks
 * MarketplaceModule.INSTANCE.provideMixpanelManager for a manager. The factory itself keeps no
 * instance between calls.
 */
package com.garrinia.marketplace.injection;

import android.content.Context;

import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MixpanelTrackerFactory implements Factory<MixPanelManager> {
  public final Provider<Context> contextProvider;

  public MixpanelTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MixPanelManager get() {
    return provideMixpanelTracker(contextProvider.get());
  }

  public static MixpanelTrackerFactory create(Provider<Context> contextProvider) {
    return new MixpanelTrackerFactory(contextProvider);
  }

  public static MixPanelManager provideMixpanelTracker(Context context) {
    // A null manager from the module causes an exception here.
    return Preconditions.checkNotNullFromProvides(MarketplaceModule.INSTANCE.provideMixpanelManager(context));
  }
}
