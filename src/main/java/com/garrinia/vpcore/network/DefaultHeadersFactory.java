/*
 * Supplies the user agent header as a kotlin Pair of name and value. get() resolves the Context
 * provider and passes the context to newInstance(), which builds the pair through
 * HeaderUtils.getUserAgentHeader(). create() wraps each provider it is given in a new factory.
 */
package com.garrinia.vpcore.network;

import android.content.Context;

import com.garrinia.ws.HeaderUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class DefaultHeadersFactory implements Factory<Pair<String, String>> {
  public final Provider<Context> contextProvider;

  public DefaultHeadersFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Pair<String, String> get() {
    return newInstance(contextProvider.get());
  }

  public static DefaultHeadersFactory create(Provider<Context> contextProvider) {
    return new DefaultHeadersFactory(contextProvider);
  }

  public static Pair<String, String> newInstance(Context context) {
    // The user agent header as a single name and value pair; a null pair fails here.
    return Preconditions.checkNotNullFromProvides(HeaderUtils.getUserAgentHeader());
  }
}
