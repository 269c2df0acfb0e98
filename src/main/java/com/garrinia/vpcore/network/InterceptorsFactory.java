/*
 * Hands out the empty interceptor set from EmptyInterceptors on each get(), null-checked. It needs
 * no inputs, so create() always returns the one factory kept in InstanceHolder, which is built
 * when that holder class first loads.
 */
package com.garrinia.vpcore.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import okhttp3.Interceptor;

public final class InterceptorsFactory implements Factory<Set<Interceptor>> {
  @Override
  public Set<Interceptor> get() {
    return newInstance();
  }

  public static InterceptorsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<Interceptor> newInstance() {
    return Preconditions.checkNotNullFromProvides(EmptyInterceptors.provideInterceptors());
  }

  public static final class InstanceHolder {
    public static final InterceptorsFactory INSTANCE = new InterceptorsFactory();
  }
}
