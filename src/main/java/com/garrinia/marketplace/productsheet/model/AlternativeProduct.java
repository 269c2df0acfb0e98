/*
 * Parcelable model of one alternative product: name, id, price, stock flag and picture URL.
 * writeToParcel and the Parcel constructor must keep the same field order, because Parcel data
 * carries no field names. CREATOR lets lists of these be rebuilt, as AlternativesProducts does.
 */
package com.garrinia.marketplace.productsheet.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class AlternativeProduct implements Parcelable {

    public String name;

    public String id;

    public float price;

    public boolean hasStock;

    public String pictureUrl;

    @SuppressWarnings("unused")
    public AlternativeProduct() {
        // Default constructor
    }

    /**
     * Gives a numeric id from the string id's hashCode, so distinct ids can share a value, and a
     * null id throws a NullPointerException.
     */
    public int getId() {
        return id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeFloat(this.price);
        // The boolean travels as one byte, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte((byte) (this.hasStock ? 1 : 0));
        dest.writeString(this.pictureUrl);
    }

    public AlternativeProduct(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.price = in.readFloat();
        this.hasStock = in.readByte() != 0;
        this.pictureUrl = in.readString();
    }

    public static final Parcelable.Creator<AlternativeProduct> CREATOR = new Parcelable.Creator<AlternativeProduct>() {
        @Override
        public AlternativeProduct createFromParcel(Parcel source) {
            return new AlternativeProduct(source);
        }

        @Override
        public AlternativeProduct[] newArray(int size) {
            return new AlternativeProduct[size];
        }
    };
}
