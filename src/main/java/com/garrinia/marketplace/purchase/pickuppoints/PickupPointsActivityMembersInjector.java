/*
 * Sets a PickupPointsActivity's presenter field after casting the object to PickupPointsPresenter,
 * so any other type throws ClassCastException.
 */
package com.garrinia.marketplace.purchase.pickuppoints;

public final class PickupPointsActivityMembersInjector {

    public static void injectPresenter(PickupPointsActivity instance, Object presenter) {
        instance.presenter = (PickupPointsPresenter) presenter;
    }
}
