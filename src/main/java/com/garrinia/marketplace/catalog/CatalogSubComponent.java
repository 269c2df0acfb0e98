/*
 * Declares a single injection point through which a component fills a CatalogActivity's
 * dependencies.
 */
package com.garrinia.marketplace.catalog;

public interface CatalogSubComponent {

    void inject(CatalogActivity viewer);
}
