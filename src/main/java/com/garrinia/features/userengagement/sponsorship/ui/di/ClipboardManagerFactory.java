/*
 * Supplies the clipboard manager for the sponsorship-code view model by passing a context from the
 * provider to the service module.
 */
package com.garrinia.features.userengagement.sponsorship.ui.di;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipboardManagerFactory implements Factory<ClipboardManager> {
  public final Provider<Context> contextProvider;

  public ClipboardManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    // The context is resolved on each call, so the module is asked again for every clipboard
    // manager requested.
    return provideClipboardManager(contextProvider.get());
  }

  public static ClipboardManagerFactory create(Provider<Context> contextProvider) {
    return new ClipboardManagerFactory(contextProvider);
  }

  public static ClipboardManager provideClipboardManager(Context context) {
    // The module result is null-checked, so a null clipboard manager fails here with a
    // NullPointerException instead of later in the view model.
    return Preconditions.checkNotNullFromProvides(SponsorshipServiceModule.INSTANCE.provideClipboardManager(context));
  }
}
