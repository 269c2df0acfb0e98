/*
 * Specializes RefreshMemberAddressesCallbacks by overriding its typed success. Subclasses receive
 * only the address list from the address book result, not the rest of it.
 */
package com.garrinia.ws.callbacks.cart.address;

import android.content.Context;

import com.garrinia.ws.model.MemberAddress;
import com.garrinia.ws.result.address.GetAddressBookResult;

import java.util.ArrayList;

/**
 * Hands the member's address book to onMemberAddressRetrieved.
 */
public abstract class GetAddressCallbacks extends RefreshMemberAddressesCallbacks {

    public GetAddressCallbacks(Context context) {
        super(context);
    }

    /**
     * datas is not checked, so a null address list reaches the hook as null.
     */
    @Override
    public void onRequestSuccess(GetAddressBookResult result) {
        onMemberAddressRetrieved(result.datas);
    }

    public abstract void onMemberAddressRetrieved(ArrayList<MemberAddress> addresses);

}
