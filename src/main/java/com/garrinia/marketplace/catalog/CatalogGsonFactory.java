/*
 * Supplies the catalog's Gson from CatalogModule.provideGson, which takes no other inputs. get()
 * and the static provideGson both reach that module method.
 */
package com.garrinia.marketplace.catalog;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogGsonFactory implements Factory<Gson> {

    public final CatalogModule module;

    public CatalogGsonFactory(CatalogModule module) {
        this.module = module;
    }

    public static CatalogGsonFactory create(CatalogModule module) {
        return new CatalogGsonFactory(module);
    }

    public static Gson provideGson(CatalogModule instance) {
        // Preconditions.checkNotNullFromProvides throws if the module returns a null Gson.
        return Preconditions.checkNotNullFromProvides(instance.provideGson());
    }

    @Override
    public Gson get() {
        // Every call asks the module again, so reuse of a single Gson depends on the module.
        return provideGson(module);
    }
}
