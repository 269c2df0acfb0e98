/*
 * Holds a saved payment card's type name, id, masked number and name, and passes it through a
 * Parcel. The only constructor is private and reads from a Parcel, so instances come from CREATOR.
 * Its read order must match writeToParcel.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Wallet implements Parcelable {
    ///////////////////////////////////////////////////////////////////////////
    // Data
    ///////////////////////////////////////////////////////////////////////////

    public String cardPaymentTypeName;
    public int idOneClickCard;
    public String maskedNumber;
    public String name;

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardPaymentTypeName);
        dest.writeInt(idOneClickCard);
        dest.writeString(maskedNumber);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<Wallet> CREATOR = new Parcelable.Creator<Wallet>() {
        @Override
        public Wallet createFromParcel(Parcel in) {
            return new Wallet(in);
        }

        @Override
        public Wallet[] newArray(int size) {
            return new Wallet[size];
        }
    };

    /**
     * Reads the four fields in the order writeToParcel writes them: string, int, string, string.
     */
    private Wallet(Parcel source) {
        cardPaymentTypeName = source.readString();
        idOneClickCard = source.readInt();
        maskedNumber = source.readString();
        name = source.readString();
    }
}
