/*
 * Holds one refund for an item and moves it between Android components as a Parcel. writeToParcel
 * writes the eight fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so the two must change together. Equality and hashing use
 * only id, and isVoucher classifies a refund by its typeId.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Refund information for an item
 */
public class Refund implements Parcelable {
    /**
     * This refund id
     */
    public int id;

    /**
     * Refund amount
     */
    public float amount;

    /**
     * Refund reason
     */
    public String reason;

    public String expirationDate;

    /**
     * If refund is active
     */
    public boolean isActive;

    public boolean isSetInCart;

    /**
     * If this refund can be combined with another
     */
    public boolean canCombine;

    /**
     * Refund type id
     */
    public int typeId;

    /**
     * Type id matching voucher refunds
     */
    private static int VOUCHER_TYPE_ID = 8;

    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////

    public Refund() {
        // Sets the values Java already gives these fields; reason and expirationDate stay null.
        id = 0;
        amount = 0.0F;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Overrides
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public boolean equals(Object obj) {
        // Only id is compared: two refunds with id 5 are equal even if one has amount 10.0 and the
        // other 0.0. A null obj fails the instanceof check and returns false.
        if (!(obj instanceof Refund)) return false;
        return this.id == ((Refund) obj).id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals, which also looks only at id.
        return this.id;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Getters
    ///////////////////////////////////////////////////////////////////////////

    public boolean isVoucher() {
        // True only when typeId equals VOUCHER_TYPE_ID, which is 8.
        return this.typeId == VOUCHER_TYPE_ID;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeFloat(amount);
        dest.writeString(reason);
        dest.writeString(expirationDate);
        // Each boolean is written as one byte, 1 or 0, and the reader treats only 1 as true.
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (isSetInCart ? 1 : 0));
        dest.writeByte((byte) (canCombine ? 1 : 0));
        dest.writeInt(typeId);
    }

    public static final Creator<Refund> CREATOR = new Creator<Refund>() {
        @Override
        public Refund createFromParcel(Parcel in) {
            return new Refund(in);
        }

        @Override
        public Refund[] newArray(int size) {
            return new Refund[size];
        }
    };

    public Refund(Parcel in) {
        id = in.readInt();
        amount = in.readFloat();
        reason = in.readString();
        expirationDate = in.readString();
        isActive = in.readByte() == 1;
        isSetInCart = in.readByte() == 1;
        canCombine = in.readByte() == 1;
        typeId = in.readInt();
    }
}
