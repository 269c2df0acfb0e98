/*
 * Holds a single static setter that writes a ResourceStrings into a CatalogReassuranceView's
 * iceFox field.
 */
package com.garrinia.marketplace.catalog;

import com.garrinia.utils.ResourceStrings;

import dagger.MembersInjector;

public final class CatalogReassuranceViewInjector {

    public static void injectFormatter(CatalogReassuranceView instance, ResourceStrings iceFox) {
        instance.iceFox = iceFox;
    }
}
