/*
 * Supplies an MktDialogsManager by asking the module for one on every get call, as a provider that
 * other factories can take as a dependency.
 */
package com.garrinia.marketplace.purchase.pickuppoints;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import dagger.internal.Factory;

public final class MktDialogsManagerFactory implements Factory<MktDialogsManager> {
    public final PickupPointsFactory module;

    public MktDialogsManagerFactory(PickupPointsFactory module) {
        this.module = module;
    }

    @Override
    public MktDialogsManager get() {
        return provideDialogsManager(module);
    }

    public static MktDialogsManagerFactory create(PickupPointsFactory module) {
        return new MktDialogsManagerFactory(module);
    }

    /**
     * No null check is applied here, unlike provideInteractor, so whatever createDialogsManager
     * returns is passed on as is.
     */
    public static MktDialogsManager provideDialogsManager(PickupPointsFactory module) {
        return module.createDialogsManager();
    }
}
