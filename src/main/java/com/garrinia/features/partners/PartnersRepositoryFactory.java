/*
 * Dagger factory for PartnersCache. Each call to get() pulls a Context and a Gson from their
 * providers and passes them to the PartnersCache constructor. newInstance does the same with
 * values already in hand, so the constructor's argument order stays fixed in one place.
 */
package com.garrinia.features.partners;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnersRepositoryFactory implements Factory<PartnersCache> {
  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public PartnersRepositoryFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override public PartnersCache get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PartnersRepositoryFactory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PartnersRepositoryFactory(contextProvider, gsonProvider);
  }

  public static PartnersCache newInstance(Context context, Gson gson) {
    return new PartnersCache(context, gson);
  }
}
