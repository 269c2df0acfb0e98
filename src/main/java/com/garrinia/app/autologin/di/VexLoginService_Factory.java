package com.garrinia.app.autologin.di;

import com.garrinia.app.autologin.VexLoginService;

import dagger.internal.Factory;
import dagger.internal.e;

public final class VexLoginService_Factory implements Factory<VexLoginService> {
  public static VexLoginService provideVexLoginService(String versionName, retrofit2.p retrofit) {
    // A null service from the module fails here instead of later.
    return e.e(AutoLoginServiceModule.createLoginService(versionName, retrofit));
  }
}
