/*
 * Receives the member's address book and decides when DeliveryFragment displays it: either right
 * away, or only after the server has been asked whether pickup points are available for cartId. It
 * reads the fragment's fields directly and hands the final list to the fragment's showAddresses.
 */
package com.garrinia.features.purchase.delivery;

import android.content.Context;
import android.view.View;

import com.garrinia.datasource.PreferenceFlags;
import com.garrinia.ws.callbacks.cart.address.GetAddressCallbacks;
import com.garrinia.ws.model.MemberAddress;
import com.garrinia.ws.service.OrderPipeCartDeliveryService;

import java.util.ArrayList;

public class AddressBookCallback extends GetAddressCallbacks {
    public final int cartId;
    public final DeliveryFragment deliveryFragment;

    public AddressBookCallback(DeliveryFragment deliveryFragment, Context context, int cartId) {
        super(context);
        this.deliveryFragment = deliveryFragment;
        this.cartId = cartId;
    }

    @Override
    public void onMemberAddressRetrieved(ArrayList<MemberAddress> addresses) {
        PickupAvailabilityCallback pickupAvailabilityCallback = new PickupAvailabilityCallback(this, this.deliveryFragment.getBaseActivity(), this.deliveryFragment.cartRepository, this.deliveryFragment.cartDataSource, addresses);
        // Address type 2 or the pickup feature flag being off skips the availability request.
        // Otherwise PickupAvailabilityCallback holds the list and calls applyAddresses from its
        // onSuccess.
        if (this.deliveryFragment.addressType == 2 || !PreferenceFlags.isPickupPointsAvailable()) {
            applyAddresses(addresses);
        } else {
            OrderPipeCartDeliveryService.isPickupPointAvailable(this.cartId, this.deliveryFragment, pickupAvailabilityCallback);
        }
    }

    /**
     * Shows the pickup container only when the fragment allows pickup. INVISIBLE rather than GONE
     * keeps the container's space in the layout. Then the list goes to showAddresses, which builds
     * the rows and picks a selection.
     */
    public final void applyAddresses(ArrayList<MemberAddress> addresses) {
        if (this.deliveryFragment.pickupPointContainer != null) {
            if (this.deliveryFragment.isPickupAllowed()) {
                this.deliveryFragment.pickupPointContainer.setVisibility(View.VISIBLE);
            } else {
                this.deliveryFragment.pickupPointContainer.setVisibility(View.INVISIBLE);
            }
        }
        this.deliveryFragment.showAddresses(addresses);
    }
}
