/*
 * Provides the toolbar delegate by passing the implementation and a Lifecycle to
 * NoSolidToolbarBinder.bind, and throws NullPointerException if bind returns null.
 */
package com.dornero.orderpipe.toolbar;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Preconditions;

public final class NoSolidToolbarDelegateFactory {
  public static NoSolidToolbarDelegate provideDelegate(NoSolidToolbarDelegateImpl delegate, Lifecycle lifecycleOwner) {
    return Preconditions.checkNotNullFromProvides(NoSolidToolbarBinder.bind(delegate, lifecycleOwner));
  }
}
