/*
 * Groups a Wallet with an array of OcpAddress entries and parcels both. The wallet goes through
 * writeParcelable and the array through writeTypedArray, and the Parcel constructor reads them
 * back in that order.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OcpCards implements Parcelable {

    public Wallet wallet;
    public OcpAddress[] listAddresses;

    public OcpCards() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(wallet, flags);
        dest.writeTypedArray(listAddresses, flags);
    }

    public static final Parcelable.Creator<OcpCards> CREATOR = new Parcelable.Creator<OcpCards>() {
        @Override
        public OcpCards createFromParcel(Parcel in) {
            return new OcpCards(in);
        }

        @Override
        public OcpCards[] newArray(int size) {
            return new OcpCards[size];
        }
    };

    public OcpCards(Parcel in) {
        wallet = in.readParcelable(Wallet.class.getClassLoader());
        // createTypedArray rebuilds each element with OcpAddress.CREATOR; an array written as null
        // comes back as null.
        listAddresses = in.createTypedArray(OcpAddress.CREATOR);
    }
}
