/*
 * Injection graph entry point that fills PickupPointsActivity's dependencies.
 */
package com.garrinia.marketplace.purchase.pickuppoints;

public interface PickupPointsSubComponent {
    void inject(PickupPointsActivity activity);
}
