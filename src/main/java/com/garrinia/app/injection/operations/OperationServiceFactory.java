/*
 * Builds the operation service from a host URL and a Retrofit instance, failing fast through
 * Preconditions.checkNotNullFromProvides when the provider returns null.
 */
package com.garrinia.app.injection.operations;

import com.garrinia.ws.service.OperationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class OperationServiceFactory {
  public static OperationService create(String hostUrl, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(OperationServiceProvider.provideOperationService(hostUrl, retrofit));
  }
}
