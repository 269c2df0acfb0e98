/*
 * Holds one product line of a shipping group (price, quantity, offer and merchant identifiers) and
 * makes it parcelable so it can travel inside ShippingGroup. Gson fills the public fields by name,
 * with one field mapped to a different JSON key. writeToParcel and the public Parcel constructor
 * share one fixed field order that both must keep.
 */
package com.garrinia.marketplace.purchase.deliverymode.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Product implements Parcelable {

    public int status;
    /**
     * Gson reads and writes this field under the JSON key "unitPriceWithoutVAT" rather than the
     * Java field name.
     */
    @SerializedName("unitPriceWithoutVAT")
    public float unitPriceWithoutVat;
    public float price;
    public int quantity;
    public String imageUrl;
    public String productOfferId;
    public String merchantName;
    public String productName;
    public String productBrand;
    public String merchandisingContextId;
    public String productOfferVariationId;
    public int productId;

    public Product() {
    }

    /**
     * Order is status, two floats, quantity, seven strings, then productId; the Parcel constructor
     * must mirror it exactly.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(status);
        parcel.writeFloat(unitPriceWithoutVat);
        parcel.writeFloat(price);
        parcel.writeInt(quantity);
        parcel.writeString(imageUrl);
        parcel.writeString(productOfferId);
        parcel.writeString(merchantName);
        parcel.writeString(productName);
        parcel.writeString(productBrand);
        parcel.writeString(merchandisingContextId);
        parcel.writeString(productOfferVariationId);
        parcel.writeInt(productId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public, unlike the other models here, so it can also be called directly; it reads the values
     * in the same order writeToParcel wrote them.
     */
    public Product(Parcel parcel) {
        status = parcel.readInt();
        unitPriceWithoutVat = parcel.readFloat();
        price = parcel.readFloat();
        quantity = parcel.readInt();
        imageUrl = parcel.readString();
        productOfferId = parcel.readString();
        merchantName = parcel.readString();
        productName = parcel.readString();
        productBrand = parcel.readString();
        merchandisingContextId = parcel.readString();
        productOfferVariationId = parcel.readString();
        productId = parcel.readInt();
    }

    /**
     * ShippingGroup passes this creator to createTypedArrayList to rebuild its product list.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel parcel) {
            return new Product(parcel);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
