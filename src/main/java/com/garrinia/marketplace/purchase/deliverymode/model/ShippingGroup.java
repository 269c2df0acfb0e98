/*
 * Groups products with the home and pickup delivery choices offered for them, and parcels all
 * three lists together. Each list is written with writeTypedList and read back with
 * createTypedArrayList using the element type's CREATOR, so the write and read order of the lists
 * must match.
 */
package com.garrinia.marketplace.purchase.deliverymode.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ShippingGroup implements Parcelable {

    public int id;
    public List<Product> products;
    public List<DeliveryModeItem> homeShippingChoices;
    public List<DeliveryModeItem> pickupShippingChoices;

    public ShippingGroup() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        // writeTypedList marks a null list with -1, so a null list comes back as null, not as an
        // empty list.
        parcel.writeTypedList(products);
        parcel.writeTypedList(homeShippingChoices);
        parcel.writeTypedList(pickupShippingChoices);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private ShippingGroup(Parcel parcel) {
        id = parcel.readInt();
        // Each element is rebuilt with its own creator; the two delivery lists both use
        // DeliveryModeItem.CREATOR but must be read in the same home-then-pickup order they were
        // written.
        products = parcel.createTypedArrayList(Product.CREATOR);
        homeShippingChoices = parcel.createTypedArrayList(DeliveryModeItem.CREATOR);
        pickupShippingChoices = parcel.createTypedArrayList(DeliveryModeItem.CREATOR);
    }

    public static final Creator<ShippingGroup> CREATOR = new Creator<ShippingGroup>() {
        @Override
        public ShippingGroup createFromParcel(Parcel parcel) {
            return new ShippingGroup(parcel);
        }

        @Override
        public ShippingGroup[] newArray(int size) {
            return new ShippingGroup[size];
        }
    };
}
