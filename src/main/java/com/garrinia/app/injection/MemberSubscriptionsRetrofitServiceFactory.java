/*
 * Builds the member subscriptions Retrofit service from a given Retrofit instance through
 * ServiceModule, and throws if the module returns null.
 */
package com.garrinia.app.injection;

import com.garrinia.ws.service.MemberSubscriptionsRetrofitService;

import dagger.internal.Factory;

public final class MemberSubscriptionsRetrofitServiceFactory {
  public static MemberSubscriptionsRetrofitService provideMemberSubscriptionsRetrofitService(
      retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideMemberSubscriptionsService(retrofit));
  }
}
