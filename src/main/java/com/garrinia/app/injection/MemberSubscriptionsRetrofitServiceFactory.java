package com.garrinia.app.injection;

import com.garrinia.ws.service.MemberSubscriptionsRetrofitService;

import dagger.internal.Factory;

public final class MemberSubscriptionsRetrofitServiceFactory implements Factory<MemberSubscriptionsRetrofitService> {
  public static MemberSubscriptionsRetrofitService provideMemberSubscriptionsRetrofitService(
      retrofit2.Retrofit retrofit) {
    // Throws if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceModule.provideMemberSubscriptionsService(retrofit));
  }
}
