/*
 * Makes FileDownloadCache objects from an OkHttpClient and a Context. create wraps the two
 * providers, and get pulls a value from each and builds a new cache on every call through
 * newInstance. newInstance can also be called directly with values already in hand.
 */
package com.dornero.features.misc.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DocumentLoaderFactory implements Factory<FileDownloadCache> {
  public final Provider<OkHttpClient> httpClientProvider;

  public final Provider<Context> contextProvider;

  public DocumentLoaderFactory(
      Provider<OkHttpClient> httpClientProvider, Provider<Context> contextProvider) {
    this.httpClientProvider = httpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileDownloadCache get() {
    return newInstance(httpClientProvider.get(), contextProvider.get());
  }

  public static DocumentLoaderFactory create(
      Provider<OkHttpClient> httpClientProvider, Provider<Context> contextProvider) {
    return new DocumentLoaderFactory(httpClientProvider, contextProvider);
  }

  public static FileDownloadCache newInstance(OkHttpClient httpClient, Context context) {
    return new FileDownloadCache(httpClient, context);
  }
}
