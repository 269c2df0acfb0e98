/*
 * Provides a fixed, empty, read-only Set of interceptors, so a client built with it gets no extra
 * interceptors from this source. INSTANCE is created eagerly.
 */
package com.garrinia.vpcore.network;

import java.util.Set;

import kotlin.collections.SetsKt;

import okhttp3.Interceptor;

public final class EmptyInterceptors {
    public static final EmptyInterceptors INSTANCE;

  static {
    EmptyInterceptors instance = new EmptyInterceptors();
    INSTANCE = instance;
  }

  public static final Set<Interceptor> provideInterceptors() {
    return SetsKt.emptySet();
  }
}
