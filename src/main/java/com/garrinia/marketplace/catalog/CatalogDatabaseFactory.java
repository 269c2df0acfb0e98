/*
 * Supplies a CatalogCacheRepository by asking CatalogModule.provideCatalogCache for one, passing a
 * Context and a Gson taken from providers on each get(). The static provideDatabase does the same
 * work for callers that already hold both values.
 */
package com.garrinia.marketplace.catalog;

import android.content.Context;

import com.google.gson.Gson;
import com.garrinia.marketplace.catalog.repository.CatalogCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogDatabaseFactory implements Factory<CatalogCacheRepository> {
    
    public final CatalogModule module;
    /**
     * Both providers are queried again on each get(), so their own scoping decides whether the
     * Context and Gson are shared between calls.
     */
    public final Provider<Context> context;
    public final Provider<Gson> gson;

    public CatalogDatabaseFactory(CatalogModule module, Provider<Context> context, Provider<Gson> gson) {
        this.module = module;
        this.context = context;
        this.gson = gson;
    }
    
    public static CatalogDatabaseFactory create(
            CatalogModule module, Provider<Context> context, Provider<Gson> gson) {
        return new CatalogDatabaseFactory(module, context, gson);
    }

    public static CatalogCacheRepository provideDatabase(
            CatalogModule instance,
            Context context,
            Gson gson) {
        // The module builds the cache from the given Gson; Preconditions.checkNotNullFromProvides rejects null.
        return Preconditions.checkNotNullFromProvides(instance.provideCatalogCache(context, gson));
    }
    
    @Override
    public CatalogCacheRepository get() {
        return provideDatabase(module,
                context.get(),
                gson.get());
    }
}
