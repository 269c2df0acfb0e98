/*
 * Holds the one-click card lists plus two float totals. It parcels them as a typed list followed
 * by totalAmount and totalAmountToPay, and the Parcel constructor reads the same three items in
 * the same order.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OneClickModel implements Parcelable {

    public List<OcpCards> oneClickCardsAdresses;

    public float totalAmount;
    public float totalAmountToPay;

    public OneClickModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(oneClickCardsAdresses);
        dest.writeFloat(totalAmount);
        dest.writeFloat(totalAmountToPay);
    }

    public static final Parcelable.Creator<OneClickModel> CREATOR = new Parcelable.Creator<OneClickModel>() {
        @Override
        public OneClickModel createFromParcel(Parcel in) {
            return new OneClickModel(in);
        }

        @Override
        public OneClickModel[] newArray(int size) {
            return new OneClickModel[size];
        }
    };

    public OneClickModel(Parcel in) {
        // Each OcpCards comes from OcpCards.CREATOR, and a list written as null is read back as
        // null rather than empty.
        oneClickCardsAdresses = in.createTypedArrayList(OcpCards.CREATOR);
        totalAmount = in.readFloat();
        totalAmountToPay = in.readFloat();
    }
}
