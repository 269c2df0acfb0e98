/*
 * Dagger factory for ResourceStrings. get reads a Context from its provider and passes it to
 * MarketplaceModule.INSTANCE.provideIceFox, and each call produces a fresh result.
 */
package com.garrinia.marketplace.injection;

import android.content.Context;

import com.garrinia.utils.ResourceStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextHelperFactory implements Factory<ResourceStrings> {
  public final Provider<Context> contextProvider;

  public ContextHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceStrings get() {
    return provideContextHelper(contextProvider.get());
  }

  public static ContextHelperFactory create(Provider<Context> contextProvider) {
    return new ContextHelperFactory(contextProvider);
  }

  public static ResourceStrings provideContextHelper(Context context) {
    // A null result from provideIceFox fails here with an exception.
    return Preconditions.checkNotNullFromProvides(MarketplaceModule.INSTANCE.provideIceFox(context));
  }
}
