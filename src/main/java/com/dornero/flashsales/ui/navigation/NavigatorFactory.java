/*
 * Builds FlowNavigator2 objects for Dagger from a Router provider, through get() or through the
 * static newInstance().
 */
package com.dornero.flashsales.ui.navigation;

import com.dornero.vpcore.route.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigatorFactory implements Factory<FlowNavigator2> {
  public final Provider<Router> provider;

  public NavigatorFactory(Provider<Router> provider) {
    this.provider = provider;
  }

  public static NavigatorFactory create(Provider<Router> provider) {
    return new NavigatorFactory(provider);
  }

  public static FlowNavigator2 newInstance(Router router) {
    return new FlowNavigator2(router);
  }

  @Override
  public FlowNavigator2 get() {
    // Each get() fetches a Router from the provider and wraps it in a new FlowNavigator2.
    return newInstance(provider.get());
  }
}
