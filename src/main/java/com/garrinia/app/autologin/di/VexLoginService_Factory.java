/*
 * Builds the login service through AutoLoginServiceModule from the app version name and a Retrofit
 * instance, and throws if the module returns null.
 */
package com.garrinia.app.autologin.di;

import com.garrinia.app.autologin.VexLoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VexLoginService_Factory implements Factory<VexLoginService> {
  public static VexLoginService provideVexLoginService(String versionName, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AutoLoginServiceModule.createLoginService(versionName, retrofit));
  }
}
