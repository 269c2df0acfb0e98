/*
 * Represents a product offer line in a cart, with identifiers, quantity, prices, brand and display
 * flags. @Keep stops the class from being removed or renamed by shrinking. Instances travel
 * through Parcels inside MerchantItem. A Parcel stores values in sequence with no field names, so
 * writeToParcel and the private Parcel constructor must stay in lockstep, field for field.
 */
package com.garrinia.marketplace.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class CartProductOffer implements Parcelable {
    public String productOfferId;

    public String productOfferVariationId;

    public String offerId;

    public String merchantName;

    public String productName;

    public String subName;

    public int quantity;

    public int version;

    public float price;

    public String imageUrl;

    public int status;

    public int maxInCart;

    public float unitPriceWithoutVAT;

    public int productId;

    public int productBrandId;

    public String productBrand;

    public float retailPrice;

    public boolean showDiscountRate;

    public String merchandisingContextId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order; for example, productOfferVariationId
        // and productId come last. New fields belong at the end of both methods, not at their
        // declared position.
        dest.writeString(this.productOfferId);
        dest.writeString(this.offerId);
        dest.writeString(this.merchantName);
        dest.writeString(this.productName);
        dest.writeString(this.subName);
        dest.writeInt(this.quantity);
        dest.writeInt(this.version);
        dest.writeFloat(this.price);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.status);
        dest.writeInt(this.maxInCart);
        dest.writeFloat(this.unitPriceWithoutVAT);
        dest.writeInt(this.productBrandId);
        dest.writeString(this.productBrand);
        dest.writeFloat(this.retailPrice);
        // The boolean is stored as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.showDiscountRate ? (byte) 1 : (byte) 0);
        dest.writeString(this.merchandisingContextId);
        dest.writeString(this.productOfferVariationId);
        dest.writeInt(this.productId);
    }

    public CartProductOffer() {
    }

    /**
     * This constructor is private, so instances are built from a Parcel only through CREATOR. The
     * public no-arg constructor serves every other caller.
     */
    private CartProductOffer(Parcel in) {
        this.productOfferId = in.readString();
        this.offerId = in.readString();
        this.merchantName = in.readString();
        this.productName = in.readString();
        this.subName = in.readString();
        this.quantity = in.readInt();
        this.version = in.readInt();
        this.price = in.readFloat();
        this.imageUrl = in.readString();
        this.status = in.readInt();
        this.maxInCart = in.readInt();
        this.unitPriceWithoutVAT = in.readFloat();
        this.productBrandId = in.readInt();
        this.productBrand = in.readString();
        this.retailPrice = in.readFloat();
        this.showDiscountRate = in.readByte() != 0;
        this.merchandisingContextId = in.readString();
        this.productOfferVariationId = in.readString();
        this.productId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, as in the
     * createTypedArrayList call in MerchantItem.
     */
    public static final Parcelable.Creator<CartProductOffer> CREATOR = new Parcelable.Creator<CartProductOffer>() {
        @Override
        public CartProductOffer createFromParcel(Parcel source) {
            return new CartProductOffer(source);
        }

        @Override
        public CartProductOffer[] newArray(int size) {
            return new CartProductOffer[size];
        }
    };
}
