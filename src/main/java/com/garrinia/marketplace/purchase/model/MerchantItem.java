/*
 * Links a merchant item's product offers to its available delivery options and the selected
 * option. JSON keys are mapped through SerializedName, and Parcel support lets the item nest
 * inside Merchant.
 */
package com.garrinia.marketplace.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrinia.ws.model.MemberAddress;

import java.util.List;

@Keep
public class MerchantItem implements Parcelable {
    public int id;
    public List<CartProductOffer> productOffers;

    @SerializedName("deliveryInfos")
    public List<CartDeliveryInfo> deliveryInfoList;

    @SerializedName("selectedDeliveryInfos")
    public CartDeliveryInfo deliverySelectedChoice;
    public MemberAddress deliveryAddress;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id, offers, delivery options and the selected choice are written in this order, which
        // the private constructor reads back.
        dest.writeInt(this.id);
        dest.writeTypedList(this.productOffers);
        dest.writeTypedList(this.deliveryInfoList);
        dest.writeParcelable(this.deliverySelectedChoice, flags);
    }

    public MerchantItem() {
    }

    private MerchantItem(Parcel in) {
        this.id = in.readInt();
        this.productOffers = in.createTypedArrayList(CartProductOffer.CREATOR);
        this.deliveryInfoList = in.createTypedArrayList(CartDeliveryInfo.CREATOR);
        // The selected choice is read with CartDeliveryInfo's class loader so that its CREATOR
        // resolves. It comes back null if null was written.
        this.deliverySelectedChoice = in.readParcelable(CartDeliveryInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<MerchantItem> CREATOR = new Parcelable.Creator<MerchantItem>() {
        @Override
        public MerchantItem createFromParcel(Parcel source) {
            return new MerchantItem(source);
        }

        @Override
        public MerchantItem[] newArray(int size) {
            return new MerchantItem[size];
        }
    };
}
