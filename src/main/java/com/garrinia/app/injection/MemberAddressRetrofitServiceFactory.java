package com.garrinia.app.injection;

import com.garrinia.ws.service.MemberAddressRetrofitService;

import dagger.internal.Factory;

public final class MemberAddressRetrofitServiceFactory implements Factory<MemberAddressRetrofitService> {
  public static MemberAddressRetrofitService provideMemberAddressRetrofitService(
      retrofit2.p retrofit) {
    // Throws if the module returns null.
    return dagger.internal.e.e(ServiceModule.provideMemberAddressService(retrofit));
  }
}
