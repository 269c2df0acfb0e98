/*
 * Holds a cart's totals with and without VAT, its merchants and their items, billing and delivery
 * addresses, terms of sale, payment redirect URLs, notifications and seller newsletter opt-ins.
 * The VAT fields are read from renamed JSON keys through SerializedName. The Parcelable side lets
 * the whole tree be written to a Parcel and rebuilt from it, down through Merchant, MerchantItem
 * and CartProductOffer. Fields default to zero or to an empty merchant list, so an object built
 * with the no-arg constructor starts empty.
 */
package com.garrinia.marketplace.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrinia.marketplace.purchase.cgv.model.network.NewsletterWsItem;
import com.garrinia.marketplace.purchase.cgv.model.network.TermOfSalesWsItem;
import com.garrinia.ws.model.MemberAddress;

import java.util.ArrayList;
import java.util.List;

@Keep
public class CartDetail implements Parcelable {

    public int id = 0;
    public Integer expirationCountDown = 0;
    @SerializedName("amountSubtotalWithoutVAT")
    public float amountSubtotalWithoutVat = 0;
    @SerializedName("shippingAmountWithoutVAT")
    public float shippingAmountWithoutVat = 0;
    @SerializedName("totalAmountWithoutVAT")
    public float totalAmountWithoutVat = 0;
    public float amountSubtotal = 0;
    public float shippingAmount = 0;
    public float totalAmount = 0;
    public float totalEconomyAmount = 0;
    public int nbProducts = 0;
    public List<Merchant> merchants = new ArrayList<>();
    public boolean hasMissingShippingOptions = false;
    public float totalDeliveryFees;
    public MemberAddress billingAddress;
    public MemberAddress deliveryAddress;
    public List<TermOfSalesWsItem> termsOfSales;
    public String paymentUrl;
    public String returnUrl;
    public String errorUrl;
    public List<NotificationMessage> notificationMessages;
    public List<NewsletterWsItem> sellerNewsletterOptins;

    /**
     * Gson uses a no-arg constructor when one exists, and the field initialisers then supply the
     * defaults.
     */
    public CartDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // This write order mixes lists, floats and strings, and it must match the reading
        // constructor step by step. A single mismatch shifts every later read.
        dest.writeTypedList(this.merchants);
        dest.writeFloat(this.amountSubtotalWithoutVat);
        dest.writeFloat(this.shippingAmountWithoutVat);
        dest.writeFloat(this.totalAmountWithoutVat);
        dest.writeFloat(this.amountSubtotal);
        dest.writeFloat(this.shippingAmount);
        dest.writeFloat(this.totalAmount);
        dest.writeFloat(this.totalDeliveryFees);
        dest.writeFloat(this.totalEconomyAmount);
        dest.writeInt(this.nbProducts);
        dest.writeParcelable(this.billingAddress, flags);
        dest.writeParcelable(this.deliveryAddress, flags);
        dest.writeTypedList(this.termsOfSales);
        dest.writeString(this.paymentUrl);
        dest.writeString(this.returnUrl);
        dest.writeString(this.errorUrl);
        // The boolean is written as an int, 1 for true, and read back by comparing it with 1.
        dest.writeInt(this.hasMissingShippingOptions ? 1 : 0);
        dest.writeTypedList(this.notificationMessages);
        // writeValue tags the value with its type, so a null countdown survives the round trip;
        // writeInt would fail here when unboxing a null.
        dest.writeValue(this.expirationCountDown);
        // The newsletter list is written untyped with writeList, which tags each element by type.
        // It must therefore be read with readArrayList, not createTypedArrayList.
        dest.writeList(this.sellerNewsletterOptins);
    }

    public CartDetail(Parcel in) {
        this.id = in.readInt();
        // createTypedArrayList returns null when null was written, so merchants can be null after
        // unparcelling even though the field defaults to an empty list.
        this.merchants = in.createTypedArrayList(Merchant.CREATOR);
        this.amountSubtotalWithoutVat = in.readFloat();
        this.shippingAmountWithoutVat = in.readFloat();
        this.totalAmountWithoutVat = in.readFloat();
        this.amountSubtotal = in.readFloat();
        this.shippingAmount = in.readFloat();
        this.totalAmount = in.readFloat();
        this.totalDeliveryFees = in.readFloat();
        this.totalEconomyAmount = in.readFloat();
        this.nbProducts = in.readInt();
        this.billingAddress = in.readParcelable(MemberAddress.class.getClassLoader());
        this.deliveryAddress = in.readParcelable(MemberAddress.class.getClassLoader());
        this.termsOfSales = in.createTypedArrayList(TermOfSalesWsItem.CREATOR);
        this.paymentUrl = in.readString();
        this.returnUrl = in.readString();
        this.errorUrl = in.readString();
        this.hasMissingShippingOptions = in.readInt() == 1;
        this.notificationMessages = in.createTypedArrayList(NotificationMessage.CREATOR);
        this.expirationCountDown = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sellerNewsletterOptins = in.readArrayList(NewsletterWsItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<CartDetail> CREATOR = new Parcelable.Creator<CartDetail>() {
        @Override
        public CartDetail createFromParcel(Parcel parcel) {
            return new CartDetail(parcel);
        }

        @Override
        public CartDetail[] newArray(int size) {
            return new CartDetail[size];
        }
    };
}
