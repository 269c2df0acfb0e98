/*
 * Turns a Retrofit instance into an AssociationService through AssociationServiceModule, and
 * throws if that module method returns null.
 */
package com.garrinia.features.userengagement.login.ui.di;

import com.garrinia.features.userengagement.login.data.service.AssociationService;


import retrofit2.Retrofit;

public final class AssociationServiceFactory {
  public static AssociationService create(Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AssociationServiceModule.provideAssociationService(retrofit));
  }
}
