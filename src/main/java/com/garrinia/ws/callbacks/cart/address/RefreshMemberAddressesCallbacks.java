/*
 * Abstract callback typed to the address-book result, so subclasses receive a GetAddressBookResult
 * on success; it only forwards the context to ServiceCallback.
 */
package com.garrinia.ws.callbacks.cart.address;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.address.GetAddressBookResult;

public abstract class RefreshMemberAddressesCallbacks extends ServiceCallback<GetAddressBookResult> {

    public RefreshMemberAddressesCallbacks(Context context) {
        super(context);
    }
}
