/*
 * Supplies the content host URL string from OperationServiceProvider and rejects a null value
 * through Preconditions.
 */
package com.garrinia.app.injection.operations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationStringFactory {
  public static String create() {
    return Preconditions.checkNotNullFromProvides(OperationServiceProvider.getContentHostUrl());
  }
}
