/*
 * Dagger factory for LoginCallback: get reads the AppConfig from its provider each time and passes
 * it to provideLoginCallback, which hands the construction to
 * LoginCallbackProvider.loginCallbackFrom.
 */
package com.garrinia.features.init.ui;

import com.garrinia.app.config.AppConfig;
import com.garrinia.app.config.LoginCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginCallbackFactory implements Factory<LoginCallback> {
  public final Provider<AppConfig> configProvider;

  public LoginCallbackFactory(Provider<AppConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public LoginCallback get() {
    // In the component the AppConfig comes from ConfigProvider, which throws if the application
    // component returns null.
    return provideLoginCallback(configProvider.get());
  }

  public static LoginCallbackFactory create(Provider<AppConfig> configProvider) {
    return new LoginCallbackFactory(configProvider);
  }

  public static LoginCallback provideLoginCallback(AppConfig config) {
    return LoginCallbackProvider.loginCallbackFrom(config);
  }
}
