/*
 * Builds a RemoteLogger by passing a Context, a tag string and an OkHttpClient to
 * LoggerModule.createLogger(). Each of the three is drawn from its own provider on every get(). A
 * null result from that module method raises NullPointerException instead of being handed out.
 * create() wraps the three providers in a new factory.
 */
package com.garrinia.vpcore.logging.di;

import android.content.Context;

import com.garrinia.logger.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LoggerFactory implements Factory<RemoteLogger> {
  public final Provider<Context> contextProvider;

  public final Provider<String> tagProvider;

  public final Provider<OkHttpClient> httpClientProvider;

  public LoggerFactory(Provider<Context> contextProvider, Provider<String> tagProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.contextProvider = contextProvider;
    this.tagProvider = tagProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RemoteLogger get() {
    return newInstance(contextProvider.get(), tagProvider.get(), httpClientProvider.get());
  }

  public static LoggerFactory create(Provider<Context> contextProvider,
      Provider<String> tagProvider, Provider<OkHttpClient> httpClientProvider) {
    return new LoggerFactory(contextProvider, tagProvider, httpClientProvider);
  }

  public static RemoteLogger newInstance(Context context, String tag, OkHttpClient httpClient) {
    // The argument order must match createLogger's parameters: context, then tag, then client.
    return Preconditions.checkNotNullFromProvides(LoggerModule.createLogger(context, tag, httpClient));
  }
}
