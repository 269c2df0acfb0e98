/*
 * Declares the injection methods for four address and pickup-point activities. Its nested builder
 * must receive a MemberComponent through memberComponent before build() returns the component.
 */
package com.garrinia.features.purchase.delivery;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.purchase.pickuppoint.ChoosePickupPointActivity;

/**
 * Dependency injection component
 */
public interface AddressComponent {

    void injectAddressActivity(AddressActivity activity);

    void injectChoosePickupPointActivity(ChoosePickupPointActivity activity);

    void injectCartAddressActivity(CartAddressActivity activity);

    void injectMemberAddressActivity(MemberAddressActivity activity);

    interface Builder {
        Builder memberComponent(MemberComponent member);

        AddressComponent build();

    }
}
