/*
 * Holds one marketplace offer's identity, name, stock, cart limit, status, tracking fields and
 * several float prices, and lets it cross Android component or process boundaries as a Parcelable.
 * A Parcel carries no field names, so writeToParcel and the Parcel constructor must walk the
 * fields in exactly the same order and with matching types. CREATOR hands that constructor to the
 * framework.
 */
package com.garrinia.marketplace.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ProductOffer implements Parcelable {
    public String id = "";
    public int version;
    public String productOfferId;
    public String name = "";
    public String retailPriceJustification;
    public float price = 0;
    public float retailPrice = 0;
    public float qtPrice = 0;
    public float qtRetailPrice = 0;
    public int qtPriceType = 0;
    public float privateCopyPrice = 0;
    public float ecoPartPrice = 0;
    public float deeePrice = 0;
    public int stock = 0;
    public int maxInCart = 0;
    public boolean showDiscountRate = true;
    public int status = 0;
    public String trackingProductVariationId = "";
    public boolean trackingIsImageSource = false;

    public ProductOffer() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order differs from the declaration order: retailPriceJustification goes after
        // retailPrice, and status comes before showDiscountRate. Any new field must be added at
        // the same position here and in the Parcel constructor.
        dest.writeString(this.id);
        dest.writeInt(this.version);
        dest.writeString(this.productOfferId);
        dest.writeString(this.name);
        dest.writeFloat(this.price);
        dest.writeFloat(this.retailPrice);
        dest.writeString(this.retailPriceJustification);
        dest.writeFloat(this.qtPrice);
        dest.writeFloat(this.qtRetailPrice);
        dest.writeInt(this.qtPriceType);
        dest.writeFloat(this.privateCopyPrice);
        dest.writeFloat(this.ecoPartPrice);
        dest.writeFloat(this.deeePrice);
        dest.writeInt(this.stock);
        dest.writeInt(this.maxInCart);
        dest.writeInt(this.status);
        // Booleans travel as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (this.showDiscountRate ? 1 : 0));
        dest.writeString(this.trackingProductVariationId);
        dest.writeByte((byte) (this.trackingIsImageSource ? 1 : 0));
    }

    /**
     * Reads every value back in writeToParcel's order. The "" and true defaults from the field
     * initialisers are overwritten here, so a string that was written as null comes back as null.
     */
    public ProductOffer(Parcel in) {
        this.id = in.readString();
        this.version = in.readInt();
        this.productOfferId = in.readString();
        this.name = in.readString();
        this.price = in.readFloat();
        this.retailPrice = in.readFloat();
        this.retailPriceJustification = in.readString();
        this.qtPrice = in.readFloat();
        this.qtRetailPrice = in.readFloat();
        this.qtPriceType = in.readInt();
        this.privateCopyPrice = in.readFloat();
        this.ecoPartPrice = in.readFloat();
        this.deeePrice = in.readFloat();
        this.stock = in.readInt();
        this.maxInCart = in.readInt();
        this.status = in.readInt();
        this.showDiscountRate = in.readByte() != 0;
        this.trackingProductVariationId = in.readString();
        this.trackingIsImageSource = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<ProductOffer> CREATOR = new Parcelable.Creator<ProductOffer>() {
        @Override
        public ProductOffer createFromParcel(Parcel source) {
            return new ProductOffer(source);
        }

        @Override
        public ProductOffer[] newArray(int size) {
            return new ProductOffer[size];
        }
    };
}
