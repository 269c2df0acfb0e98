/*
 * Dagger factory producing a FilterJsonMapper from a Gson: each get call asks the provider for a
 * Gson and passes it to newInstance, which constructs a new mapper, so nothing is cached here.
 */
package com.dornero.sales.store;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonStoreFactory implements Factory<FilterJsonMapper> {
  public final Provider<Gson> gsonProvider;

  public GsonStoreFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static GsonStoreFactory create(Provider<Gson> gsonProvider) {
    return new GsonStoreFactory(gsonProvider);
  }

  public static FilterJsonMapper newInstance(Gson gson) {
    return new FilterJsonMapper(gson);
  }

  @Override
  public FilterJsonMapper get() {
    return newInstance(gsonProvider.get());
  }
}
