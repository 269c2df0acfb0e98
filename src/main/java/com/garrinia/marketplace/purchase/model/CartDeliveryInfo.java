/*
 * Describes a delivery option for a cart item. Two fields are mapped to JSON keys through
 * SerializedName, and the class is passed between Android components as a Parcelable. Equality and
 * hashing use the same four fields (price, delay, fees and fee info), so equal objects hash alike.
 */
package com.garrinia.marketplace.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Keep
public class CartDeliveryInfo implements Parcelable {

    @SerializedName("delivery_fees")
    public DeliveryInfoLine deliveryFees;

    @SerializedName("delivery_delay")
    public DeliveryInfoLine deliveryDelay;

    public String deliveryFeeInfo;
    public float price;
    public float deliveryPriceValue;
    public int deliveryPriceType;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CartDeliveryInfo)) return false;
        CartDeliveryInfo that = (CartDeliveryInfo) o;
        // Float.compare treats NaN as equal to NaN and treats 0.0 as different from -0.0, unlike
        // ==.
        return Float.compare(that.price, price) == 0 &&
                Objects.equals(deliveryDelay, that.deliveryDelay) &&
                Objects.equals(deliveryFees, that.deliveryFees) &&
                Objects.equals(deliveryFeeInfo, that.deliveryFeeInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(price, deliveryDelay, deliveryFees, deliveryFeeInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor must read back exactly.
        // A new field has to go in at the same position in both places.
        dest.writeFloat(this.price);
        dest.writeFloat(this.deliveryPriceValue);
        dest.writeInt(this.deliveryPriceType);
        dest.writeParcelable(this.deliveryFees, flags);
        dest.writeParcelable(this.deliveryDelay, flags);
        dest.writeString(this.deliveryFeeInfo);
    }

    private CartDeliveryInfo(Parcel in) {
        this.price = in.readFloat();
        this.deliveryPriceValue = in.readFloat();
        this.deliveryPriceType = in.readInt();
        // Nested lines are read with DeliveryInfoLine's class loader so that readParcelable can
        // find its CREATOR. A null written by writeParcelable reads back as null.
        this.deliveryFees = in.readParcelable(DeliveryInfoLine.class.getClassLoader());
        this.deliveryDelay = in.readParcelable(DeliveryInfoLine.class.getClassLoader());
        this.deliveryFeeInfo = in.readString();
    }

    public static final Parcelable.Creator<CartDeliveryInfo> CREATOR = new Parcelable.Creator<CartDeliveryInfo>() {
        @Override
        public CartDeliveryInfo createFromParcel(Parcel parcel) {
            return new CartDeliveryInfo(parcel);
        }

        @Override
        public CartDeliveryInfo[] newArray(int size) {
            return new CartDeliveryInfo[size];
        }
    };
}
