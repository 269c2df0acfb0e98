/*
 * Declares the catalog screen injector: its Factory builds one from host dependencies, router
 * parameters and a flag, and inject fills a CatalogFragment.
 */
package com.dornero.catalog.di;

import com.dornero.catalog.ui.CatalogFragment;
import com.dornero.router.features.flashsales.CatalogFragmentParameter;

public interface CatalogComponent {
    void inject(CatalogFragment fragment);

    public interface Factory {
        CatalogComponent create(CatalogDependencies dependencies, CatalogFragmentParameter parameters, boolean isTra);
    }
}
