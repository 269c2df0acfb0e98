/*
 * Carries the display metadata of an express purchase: ids, texts, a picture address, a sector
 * type, a merchant name and a discount-display flag. It can be passed between Android components
 * through a Parcel. writeToParcel and the Parcel constructor must read and write the fields in
 * exactly the same order and with the same types, or every later field is read out of place.
 */
package com.garrinia.marketplace.expresspurchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming the class and its fields.
 */
@Keep
public class ExpressPurchaseMetas implements Parcelable {

    public int sectorType;
    public String merchantName;
    //value true/false to indicate if % discounts should be shown
    public boolean showDiscountRate;
    public String id;
    public String name;
    public String title;
    public String description;
    public String pictureUrl;

    /**
     * Every string starts as empty rather than null, and the discount rate starts as shown.
     */
    public ExpressPurchaseMetas() {

        id = "";
        name = "";
        title = "";
        description = "";
        pictureUrl = "";
        merchantName = "";
        showDiscountRate = true;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.pictureUrl);
        dest.writeInt(this.sectorType);
        dest.writeString(this.merchantName);
        // Parcel has no boolean writer used here, so the flag travels as byte 1 or 0 and is read
        // back as true for any non-zero byte.
        dest.writeByte((byte) (this.showDiscountRate ? 1 : 0));
    }

    /**
     * Field order mirrors writeToParcel: five strings, the sector int, the merchant string, then
     * the flag byte.
     */
    public ExpressPurchaseMetas(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.pictureUrl = in.readString();
        this.sectorType = in.readInt();
        this.merchantName = in.readString();
        this.showDiscountRate = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ExpressPurchaseMetas> CREATOR = new Parcelable.Creator<ExpressPurchaseMetas>() {
        @Override
        public ExpressPurchaseMetas createFromParcel(Parcel source) {
            return new ExpressPurchaseMetas(source);
        }

        @Override
        public ExpressPurchaseMetas[] newArray(int size) {
            return new ExpressPurchaseMetas[size];
        }
    };

}
