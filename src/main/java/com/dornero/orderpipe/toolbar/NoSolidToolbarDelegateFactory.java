package com.dornero.orderpipe.toolbar;

import androidx.lifecycle.g;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoSolidToolbarDelegateFactory implements Factory<NoSolidToolbarDelegate> {
  /**
   * The delegate handed out is whatever NoSolidToolbarBinder.bind returns for the impl and
   * lifecycle owner, not the impl itself.
   */
  public static NoSolidToolbarDelegate provideDelegate(NoSolidToolbarDelegateImpl delegate, g lifecycleOwner) {
    return Preconditions.checkNotNullFromProvides(NoSolidToolbarBinder.bind(delegate, lifecycleOwner));
  }
}
