/*
 * Supplies the MktDialogsManager from CatalogModule.provideDialogsManager. get() and the static
 * provideDialogsManager both call that module method with no other inputs.
 */
package com.garrinia.marketplace.catalog;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import dagger.internal.Factory;

public final class MktDialogsManagerFactory implements Factory<MktDialogsManager> {
    
    public final CatalogModule module;
    
    public MktDialogsManagerFactory(CatalogModule module) {
        this.module = module;
    }
    
    public static MktDialogsManagerFactory create(CatalogModule module) {
        return new MktDialogsManagerFactory(module);
    }
    
    public static MktDialogsManager provideDialogsManager(CatalogModule instance) {
        return instance.provideDialogsManager();
    }
    
    @Override
    public MktDialogsManager get() {
        // Each get() asks the module again, so whether one manager is shared depends on the
        // module.
        return provideDialogsManager(module);
    }
}
