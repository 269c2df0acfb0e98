package com.garrinia.marketplace.purchase.pickuppoints;

import dagger.MembersInjector;

public final class PickupPointsActivityMembersInjector implements MembersInjector<PickupPointsActivity> {

    public static void injectPresenter(PickupPointsActivity instance, Object presenter) {
        // Cast at runtime; fails with ClassCastException if the bound presenter is not a
        // PickupPointsPresenter.
        instance.presenter = (PickupPointsPresenter) presenter;
    }
}
