/*
 * Carries a marketplace product family summary and makes it Parcelable: title, merchant, brand,
 * two prices, a picture list, and flags for stock, express buying and extra price parts. The
 * writer and the Parcel constructor share one field order with no names on the wire, so the two
 * must change together. CREATOR builds instances through the Parcel constructor.
 */
package com.garrinia.marketplace.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Model for marketplace offer
 */
@Keep
public class WsProductFamily implements Parcelable {
    public String id;
    public int version;
    public boolean isExpressBuyAvailable;
    public String description;
    public String title;
    public String merchantName;
    public String brandName;
    public float price;
    public float retailPrice;
    public boolean hasStock;
    public List<String> pictures;
    public boolean hasDeee;
    public boolean showDiscountRate;
    public boolean hasPrivateCopy;
    public boolean hasEcoPart;
    public String trackingProductVariationId;

    public WsProductFamily() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.version);
        // Each boolean is stored as a single byte, 1 or 0, and read back as true for any non-zero
        // byte.
        dest.writeByte((byte) (this.isExpressBuyAvailable ? 1 : 0));
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.merchantName);
        dest.writeString(this.brandName);
        dest.writeFloat(this.price);
        dest.writeFloat(this.retailPrice);
        dest.writeByte((byte) (this.hasStock ? 1 : 0));
        // writeStringList records the list length first, or -1 for a null list, followed by each
        // string.
        dest.writeStringList(this.pictures);
        dest.writeByte((byte) (this.hasDeee ? 1 : 0));
        dest.writeByte((byte) (this.showDiscountRate ? 1 : 0));
        dest.writeByte((byte) (this.hasPrivateCopy ? 1 : 0));
        dest.writeByte((byte) (this.hasEcoPart ? 1 : 0));
        dest.writeString(this.trackingProductVariationId);
    }

    public WsProductFamily(Parcel in) {
        this.id = in.readString();
        this.version = in.readInt();
        this.isExpressBuyAvailable = in.readByte() != 0;
        this.description = in.readString();
        this.title = in.readString();
        this.merchantName = in.readString();
        this.brandName = in.readString();
        this.price = in.readFloat();
        this.retailPrice = in.readFloat();
        this.hasStock = in.readByte() != 0;
        // createStringArrayList returns a new ArrayList, or null when a null list was written, so
        // pictures may be null after unparcelling.
        this.pictures = in.createStringArrayList();
        this.hasDeee = in.readByte() != 0;
        this.showDiscountRate = in.readByte() != 0;
        this.hasPrivateCopy = in.readByte() != 0;
        this.hasEcoPart = in.readByte() != 0;
        this.trackingProductVariationId = in.readString();
    }

    /**
     * The Parcelable framework needs this public static CREATOR field to rebuild instances and
     * typed arrays.
     */
    public static final Creator<WsProductFamily> CREATOR = new Creator<WsProductFamily>() {
        @Override
        public WsProductFamily createFromParcel(Parcel source) {
            return new WsProductFamily(source);
        }

        @Override
        public WsProductFamily[] newArray(int size) {
            return new WsProductFamily[size];
        }
    };
}
