/*
 * Wraps the address book sent under the response key datas. The private field is reached through
 * its getter and setter, and SerializedName maps the key onto its different Java name.
 */
package com.garrinia.marketplace.ws.result;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrinia.marketplace.purchase.model.address.MkpAddressBook;

@Keep
public final class GetMkpAddressBookResult {

    @SerializedName("datas")
    private MkpAddressBook addressBook;

    public final MkpAddressBook getAddressBook() {
        return addressBook;
    }

    public final void setAddressBook(MkpAddressBook addressBook) {
        this.addressBook = addressBook;
    }
}
