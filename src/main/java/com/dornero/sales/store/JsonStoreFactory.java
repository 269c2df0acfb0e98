/*
 * Dagger factory producing a SortJsonConverter from a Gson: each get call asks the provider for a
 * Gson and passes it to newInstance, which constructs a new converter, so nothing is cached here.
 */
package com.dornero.sales.store;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsonStoreFactory implements Factory<SortJsonConverter> {
  public final Provider<Gson> gsonProvider;

  public JsonStoreFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static JsonStoreFactory create(Provider<Gson> gsonProvider) {
    return new JsonStoreFactory(gsonProvider);
  }

  public static SortJsonConverter newInstance(Gson gson) {
    return new SortJsonConverter(gson);
  }

  @Override
  public SortJsonConverter get() {
    return newInstance(gsonProvider.get());
  }
}
