/*
 * Builds the member address Retrofit service from a given Retrofit instance through ServiceModule,
 * and throws if the module returns null.
 */
package com.garrinia.app.injection;

import com.garrinia.ws.service.MemberAddressRetrofitService;

import dagger.internal.Factory;

public final class MemberAddressRetrofitServiceFactory {
  public static MemberAddressRetrofitService provideMemberAddressRetrofitService(
      retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideMemberAddressService(retrofit));
  }
}
