/*
 * Pairs a shipping option id with its address details, both filled by Gson from renamed JSON keys,
 * and parcels them as an int followed by a nested Parcelable.
 */
package com.garrinia.marketplace.purchase.deliverymode.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ShippingOption implements Parcelable {

    /**
     * Gson maps the JSON key "shippingOptionId" onto id.
     */
    @SerializedName("shippingOptionId")
    public int id;

    /**
     * Gson maps the JSON key "options" onto address.
     */
    @SerializedName("options")
    public ShippingOptionAddress address;

    public ShippingOption() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        // writeParcelable stores the class name before the object's data, and accepts null.
        parcel.writeParcelable(address, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private ShippingOption(Parcel parcel) {
        id = parcel.readInt();
        // The class loader of ShippingOptionAddress is passed so the class named in the Parcel can
        // be found when it is rebuilt.
        address = parcel.readParcelable(ShippingOptionAddress.class.getClassLoader());
    }

    public static final Creator<ShippingOption> CREATOR = new Creator<ShippingOption>() {
        @Override
        public ShippingOption createFromParcel(Parcel parcel) {
            return new ShippingOption(parcel);
        }

        @Override
        public ShippingOption[] newArray(int size) {
            return new ShippingOption[size];
        }
    };
}
