/*
 * Models a cart with its per-operation details, addresses, amounts and payment options; it is
 * stored via DBFlow, filled from JSON through Gson and passed between Android components as a
 * Parcelable. The amount helpers sum fields over the details array and treat a null array as zero.
 * writeToParcel and the parcel constructor must list every field in the same order, and the nested
 * PaymentCartInfo follows the same rule for its own fields. PaymentCartInfo merges per-option
 * flags for its 3x and 4x payments into one too-low or too-high verdict and a matching cart-amount
 * bound.
 */
package com.garrinia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.garrinia.features.purchase.model.DeliveryPassProduct;
import com.garrinia.locale.LocaleManager;
import com.garrinia.ws.model.CartAddress;
import com.garrinia.ws.model.CartOperationDetails;
import com.garrinia.ws.model.OneClickModel;

public class CartDetail extends BaseModel implements Parcelable {

    /**
     * Negative marker meaning deliverySubscriptionMinAmount was never supplied; -1 survives the
     * parcel round trip unchanged, so callers can test for it after unparcelling.
     */
    private static Float MIN_AMOUNT_NOT_SET = -1f;
    public static final int ORDER_ID_UNDEFINED = 0;


    public static final Creator<CartDetail> CREATOR = new Creator<CartDetail>() {
        @Override
        public CartDetail createFromParcel(Parcel source) {
            return new CartDetail(source);
        }

        @Override
        public CartDetail[] newArray(int size) {
            return new CartDetail[size];
        }
    };

    public int id;
    public int siteId;
    public int originalOrderId;
    public CartOperationDetails[] details;
    public CartAddress[] cartAddresses;
    public String modificationDate;
    public Integer expirationCountDown;
    public float refundAmount;
    public float totalAmount;
    public float paidAmount;
    public float totalDeliveryFees;
    public float totalEconomyAmount;
    public boolean isDeliveryAddressEnabled;
    public boolean isPickupPointAvailable;
    public Integer isTelephoneRequired;
    public int nbProducts;
    public OneClickModel oneClickModel = null;
    public Integer pickupPointType;
    public boolean isEmailRequired;
    public PaymentCartInfo paymentCartInfo = null;
    public boolean isOneClickEligible;
    @SerializedName("deliverySubscriptionProducts")
    public DeliveryPassProduct[] deliveryPassProducts;
    public float deliverySubscriptionMinAmount = MIN_AMOUNT_NOT_SET;

    /**
     * The no-arg constructor leaves details, cartAddresses, modificationDate and
     * deliveryPassProducts null; deliverySubscriptionMinAmount keeps its -1 marker from the field
     * initializer.
     */
    public CartDetail() {
        id = 0;
        // Calls into LocaleManager, so building an empty CartDetail needs that manager to be
        // ready.
        siteId = LocaleManager.getManager().getLocaleCount();
        originalOrderId = 0;
        expirationCountDown = 0;
        refundAmount = 0;
        totalAmount = 0;
        paidAmount = 0;
        totalDeliveryFees = 0;
        totalEconomyAmount = 0;
        isTelephoneRequired = 0;
        nbProducts = 0;
        oneClickModel = null;
        pickupPointType = 0;
        isEmailRequired = false;
        isPickupPointAvailable = false;
        isDeliveryAddressEnabled = false;
        paymentCartInfo = null;
        isOneClickEligible = false;
        deliveryPassProducts = null;
    }

    /* Other application methods */

    public double getCartAmountTaxFree() {
        // Sums product amounts before tax over every operation; with details null or empty the
        // result is 0.
        double totalAmount = 0;
        if (details != null) {
            for (CartOperationDetails detail : details) {
                totalAmount += detail.productsTotalAmountTaxFree;
            }
        }

        return totalAmount;
    }

    /**
     * Return the total amount of the cart (TaxAmount + TaxFree Products )
     */
    public double getCartAmountWithTax() {
        // Walks details a second time to add each operation's tax. Example: tax-free amounts 10
        // and 20 with taxes 2 and 4 give 30 + 6 = 36.
        double totalAmount = getCartAmountTaxFree();

        if (details != null) {
            for (CartOperationDetails detail : details) {
                totalAmount += detail.totalTaxAmount;
            }
        }

        return totalAmount;
    }


    /**
     * Adds up each operation's delivery fees before tax; it does not read the totalDeliveryFees
     * field.
     */
    public double getDeliveryFeeTaxFree() {
        double deliveryFees = 0;
        if (details != null) {
            for (CartOperationDetails detail : details) {
                deliveryFees += detail.deliveryFeesTaxFree;
            }
        }

        return deliveryFees;
    }

    public double getTotalAmountTaxFree() {
        // Example: fees of 5 and product amounts of 30, both before tax, give 35.
        return getDeliveryFeeTaxFree() + getCartAmountTaxFree();
    }

    public boolean isOcpEligible() {
        // True only when a one-click model exists and carries card addresses; the
        // isOneClickEligible flag plays no part here.
        return (oneClickModel != null) && oneClickModel.oneClickCardsAdresses != null;
    }

    /* Parcelable methods */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Integer fields such as expirationCountDown, isTelephoneRequired and pickupPointType are
        // unboxed by writeInt, so they must hold a value; the no-arg constructor sets them to 0.
        dest.writeInt(id);
        dest.writeInt(siteId);
        dest.writeInt(originalOrderId);
        dest.writeTypedArray(details, flags);
        dest.writeTypedArray(cartAddresses, flags);
        dest.writeString(modificationDate);
        dest.writeInt(expirationCountDown);
        dest.writeFloat(refundAmount);
        dest.writeFloat(totalAmount);
        dest.writeFloat(paidAmount);
        dest.writeByte((byte) (isDeliveryAddressEnabled ? 1 : 0));
        dest.writeFloat(totalDeliveryFees);
        dest.writeFloat(totalEconomyAmount);
        dest.writeByte((byte) (isPickupPointAvailable ? 1 : 0));
        dest.writeInt(isTelephoneRequired);
        dest.writeInt(nbProducts);
        dest.writeParcelable(oneClickModel, flags);
        dest.writeInt(pickupPointType);
        dest.writeByte((byte) (isEmailRequired ? 1 : 0));
        dest.writeParcelable(paymentCartInfo, flags);
        dest.writeByte((byte) (isOneClickEligible ? 1 : 0));
        dest.writeTypedArray(deliveryPassProducts, flags);
        dest.writeFloat(deliverySubscriptionMinAmount);
    }

    /**
     * Reads each field in the same order writeToParcel writes it; adding a field on one side only
     * shifts every later read.
     */
    public CartDetail(Parcel in) {
        this.id = in.readInt();
        this.siteId = in.readInt();
        this.originalOrderId = in.readInt();
        this.details = in.createTypedArray(CartOperationDetails.CREATOR);
        this.cartAddresses = in.createTypedArray(CartAddress.CREATOR);
        this.modificationDate = in.readString();
        this.expirationCountDown = in.readInt();
        this.refundAmount = in.readFloat();
        this.totalAmount = in.readFloat();
        this.paidAmount = in.readFloat();
        // Booleans are read back with == 1 here and != 0 further down; both yield the same value
        // for the 0 or 1 bytes that writeToParcel emits.
        this.isDeliveryAddressEnabled = in.readByte() == 1;
        this.totalDeliveryFees = in.readFloat();
        this.totalEconomyAmount = in.readFloat();
        this.isPickupPointAvailable = in.readByte() == 1;
        this.isTelephoneRequired = in.readInt();
        this.nbProducts = in.readInt();
        this.oneClickModel = in.readParcelable(OneClickModel.class.getClassLoader());
        this.pickupPointType = in.readInt();
        this.isEmailRequired = in.readByte() == 1;
        this.paymentCartInfo = in.readParcelable(PaymentCartInfo.class.getClassLoader());
        this.isOneClickEligible = in.readByte() != 0;
        this.deliveryPassProducts = in.createTypedArray(DeliveryPassProduct.CREATOR);
        this.deliverySubscriptionMinAmount = in.readFloat();
    }

    /**
     * Payment options for the cart, with an active flag, too-low and too-high flags and minimum
     * and maximum cart amounts for each of the 3x and 4x plans.
     */
    public static class PaymentCartInfo extends BaseModel implements Parcelable {
        public static final Creator<PaymentCartInfo> CREATOR = new Creator<PaymentCartInfo>() {
            @Override
            public PaymentCartInfo createFromParcel(Parcel source) {
                return new PaymentCartInfo(source);
            }

            @Override
            public PaymentCartInfo[] newArray(int size) {
                return new PaymentCartInfo[size];
            }
        };

        public boolean isActivePayment3x;
        public boolean isActivePayment4x;

        public boolean isTooLowCartAmountPrice3x;
        public boolean isTooLowCartAmountPrice4x;

        public boolean isTooHighCartAmountPrice3x;
        public boolean isTooHighCartAmountPrice4x;

        public float cBx3CartAmountMin;
        public float cBx4CartAmountMin;
        public float cBx3CartAmountMax;
        public float cBx4CartAmountMax;

        public PaymentCartInfo() {
        }

        public boolean isTooLowCartAmountPrice() {
            // When both plans are active the cart counts as too low only if it is too low for
            // both; with one plan active, that plan's flag decides; with neither active the answer
            // is false.
            if (isActivePayment3x && isActivePayment4x) {
                return isTooLowCartAmountPrice3x && isTooLowCartAmountPrice4x;
            } else if (isActivePayment3x) {
                return isTooLowCartAmountPrice3x;
            } else if (isActivePayment4x) {
                return isTooLowCartAmountPrice4x;
            } else {
                return false;
            }
        }

        public boolean isTooHighCartAmountPrice() {
            // Same rule as isTooLowCartAmountPrice, applied to the too-high flags.
            if (isActivePayment3x && isActivePayment4x) {
                return isTooHighCartAmountPrice3x && isTooHighCartAmountPrice4x;
            } else if (isActivePayment3x) {
                return isTooHighCartAmountPrice3x;
            } else if (isActivePayment4x) {
                return isTooHighCartAmountPrice4x;
            } else {
                return false;
            }
        }

        public float getMaxBoundCartPrice() {
            // Stays 0 when no active plan reports the cart as too high.
            float price = 0;

            // Both plans too high returns the larger maximum, e.g. 3000 and 4000 give 4000. When
            // both are active but only one is too high, the later branches return that plan's
            // maximum.
            if (isActivePayment3x && isActivePayment4x && isTooHighCartAmountPrice3x && isTooHighCartAmountPrice4x) {
                price = Math.max(cBx3CartAmountMax, cBx4CartAmountMax);
            } else if (isActivePayment3x && isTooHighCartAmountPrice3x) {
                price = cBx3CartAmountMax;
            } else if (isActivePayment4x && isTooHighCartAmountPrice4x) {
                price = cBx4CartAmountMax;
            }

            return price;
        }

        public float getMinBoundCartPrice() {
            // Stays 0 when no active plan reports the cart as too low.
            float price = 0;

            // Both plans too low returns the smaller minimum, e.g. 100 and 150 give 100, the
            // lowest amount that unlocks at least one plan.
            if (isActivePayment3x && isActivePayment4x && isTooLowCartAmountPrice3x && isTooLowCartAmountPrice4x) {
                price = Math.min(cBx3CartAmountMin, cBx4CartAmountMin);
            } else if (isActivePayment3x && isTooLowCartAmountPrice3x) {
                price = cBx3CartAmountMin;
            } else if (isActivePayment4x && isTooLowCartAmountPrice4x) {
                price = cBx4CartAmountMin;
            }

            return price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Six flags are written as single bytes, then the four bounds as floats; the parcel
            // constructor reads them back in this order.
            dest.writeByte((byte) (isActivePayment3x ? 1 : 0));
            dest.writeByte((byte) (isActivePayment4x ? 1 : 0));
            dest.writeByte((byte) (isTooLowCartAmountPrice3x ? 1 : 0));
            dest.writeByte((byte) (isTooLowCartAmountPrice4x ? 1 : 0));
            dest.writeByte((byte) (isTooHighCartAmountPrice3x ? 1 : 0));
            dest.writeByte((byte) (isTooHighCartAmountPrice4x ? 1 : 0));
            dest.writeFloat(cBx3CartAmountMin);
            dest.writeFloat(cBx4CartAmountMin);
            dest.writeFloat(cBx3CartAmountMax);
            dest.writeFloat(cBx4CartAmountMax);
        }

        /**
         * Mirrors writeToParcel: six flag bytes, where any non-zero byte means true, then the two
         * minimums and two maximums.
         */
        public PaymentCartInfo(Parcel in) {
            this.isActivePayment3x = in.readByte() != 0;
            this.isActivePayment4x = in.readByte() != 0;
            this.isTooLowCartAmountPrice3x = in.readByte() != 0;
            this.isTooLowCartAmountPrice4x = in.readByte() != 0;
            this.isTooHighCartAmountPrice3x = in.readByte() != 0;
            this.isTooHighCartAmountPrice4x = in.readByte() != 0;
            this.cBx3CartAmountMin = in.readFloat();
            this.cBx4CartAmountMin = in.readFloat();
            this.cBx3CartAmountMax = in.readFloat();
            this.cBx4CartAmountMax = in.readFloat();
        }
    }

}
