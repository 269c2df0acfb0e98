/*
 * Groups a seller's cart items and shipping groups under an id, label, name and sector type. It
 * travels as a Parcelable inside CartDetail's merchant list.
 */
package com.garrinia.marketplace.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.garrinia.marketplace.purchase.deliverymode.model.ShippingGroup;

import java.util.List;

@Keep
public class Merchant implements Parcelable {
    public int id;
    public List<MerchantItem> items;
    public String label;
    public String name;
    public int sectorType;
    public List<ShippingGroup> shippingGroups;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order id, label, name, items, shipping groups, sector type. The Parcel
        // constructor reads in the same order, so any change must be mirrored there.
        dest.writeInt(this.id);
        dest.writeString(this.label);
        dest.writeString(this.name);
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.shippingGroups);
        dest.writeInt(this.sectorType);
    }

    public Merchant() {
    }

    public Merchant(Parcel in) {
        this.id = in.readInt();
        this.label = in.readString();
        this.name = in.readString();
        // Each typed list is rebuilt with its element CREATOR. A list written as null comes back
        // null, and an empty list comes back as an empty ArrayList.
        this.items = in.createTypedArrayList(MerchantItem.CREATOR);
        this.shippingGroups = in.createTypedArrayList(ShippingGroup.CREATOR);
        this.sectorType = in.readInt();
    }

    public static final Parcelable.Creator<Merchant> CREATOR = new Parcelable.Creator<Merchant>() {
        @Override
        public Merchant createFromParcel(Parcel parcel) {
            return new Merchant(parcel);
        }

        @Override
        public Merchant[] newArray(int size) {
            return new Merchant[size];
        }
    };
}
