/*
 * Holds one cart line's product data (identifiers, quantity, prices, VAT, delivery fee, display
 * texts) and moves it through Android Parcels. writeToParcel and the Parcel constructor handle all
 * seventeen fields in one fixed order, so the two must be edited together, and CREATOR is how
 * Android reaches that constructor. equals and hashCode cover the same seventeen fields, so
 * instances with identical values share a hash. isDedicatedDelivery() combines the private flag
 * with the delivery fee instead of returning the flag alone.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Effective class for a product in cart
 */
public class CartProductDetail implements Parcelable {

    public int productId = 0;
    public int productFamilyId = 0;
    public int quantity = 0;
    public boolean isCrossSell;
    public int maxInCart = 0;
    public double price = 0D;
    public double unitPrice = 0D;
    public float VAT = 0F;
    public String alert;
    public String designation;
    public String pictureUrl;
    public String name;
    public double deliveryFees = 0D;
    public String viewer;
    public double unitPriceTaxFree = 0D;
    /**
     * Raw flag. Outside this class it is visible only through isDedicatedDelivery(), which also
     * requires a positive fee. equals, hashCode and the parcel use this raw value, not the
     * combined result.
     */
    private boolean isDedicatedDelivery = false;
    public double retailPrice = 0D;

    @Override
    @SuppressWarnings("PMD.NPathComplexity")
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain CartProductDetail, even with the same field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CartProductDetail that = (CartProductDetail) o;

        if (productId != that.productId) {
            return false;
        }
        if (productFamilyId != that.productFamilyId) {
            return false;
        }
        if (quantity != that.quantity) {
            return false;
        }
        if (isCrossSell != that.isCrossSell) {
            return false;
        }
        if (maxInCart != that.maxInCart) {
            return false;
        }
        // Floating fields go through Float.compare and Double.compare rather than ==, so NaN
        // equals NaN and 0.0 differs from -0.0. The bit-based hashing of the double fields below
        // follows the same rules.
        if (Float.compare(that.VAT, VAT) != 0) {
            return false;
        }
        if (isDedicatedDelivery != that.isDedicatedDelivery) {
            return false;
        }
        if (Double.compare(that.deliveryFees, deliveryFees) != 0) {
            return false;
        }
        if (Double.compare(that.price, price) != 0) {
            return false;
        }
        if (Double.compare(that.unitPrice, unitPrice) != 0) {
            return false;
        }
        if (Double.compare(that.unitPriceTaxFree, unitPriceTaxFree) != 0) {
            return false;
        }
        if (Double.compare(that.retailPrice, retailPrice) != 0) {
            return false;
        }
        // Two nulls count as equal. A null on one side only means not equal.
        if (alert == null ? that.alert != null : !alert.equals(that.alert)) {
            return false;
        }
        if (designation == null ? that.designation != null : !designation.equals(that.designation)) {
            return false;
        }
        if (pictureUrl == null ? that.pictureUrl != null : !pictureUrl.equals(that.pictureUrl)) {
            return false;
        }
        if (name == null ? that.name != null : !name.equals(that.name)) {
            return false;
        }
        return viewer != null ? viewer.equals(that.viewer) : that.viewer == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds the same fields that equals checks with the usual 31 multiplier, so equal objects
        // get equal hashes.
        result = productId;
        result = 31 * result + productFamilyId;
        result = 31 * result + quantity;
        result = 31 * result + (isCrossSell ? 1 : 0);
        result = 31 * result + (alert != null ? alert.hashCode() : 0);
        result = 31 * result + (designation != null ? designation.hashCode() : 0);
        result = 31 * result + (pictureUrl != null ? pictureUrl.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + maxInCart;
        result = 31 * result + (viewer != null ? viewer.hashCode() : 0);
        // A VAT that compares equal to zero adds 0. Any other value adds its IEEE bit pattern.
        result = 31 * result + (VAT != +0.0f ? Float.floatToIntBits(VAT) : 0);
        result = 31 * result + (isDedicatedDelivery ? 1 : 0);
        // Each double is cut to 32 bits by XORing the high and low halves of its bit pattern, as
        // Double.hashCode does. For example, 0.0 has all-zero bits and adds 0 before the next
        // multiply.
        temp = Double.doubleToLongBits(deliveryFees);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(price);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(unitPrice);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(unitPriceTaxFree);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(retailPrice);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /**
     * True only when the flag is set and deliveryFees is above zero. A set flag with deliveryFees
     * 0 or negative gives false.
     */
    public boolean isDedicatedDelivery() {
        return deliveryFees > 0 && isDedicatedDelivery;
    }

    @Override
    public int describeContents() {
        // No file descriptors are parceled, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.productId);
        dest.writeInt(this.productFamilyId);
        dest.writeInt(this.quantity);
        // Booleans travel as one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.isCrossSell ? 1 : 0));
        dest.writeString(this.alert);
        dest.writeString(this.designation);
        dest.writeString(this.pictureUrl);
        dest.writeString(this.name);
        dest.writeInt(this.maxInCart);
        dest.writeString(this.viewer);
        dest.writeFloat(this.VAT);
        dest.writeByte((byte) (this.isDedicatedDelivery ? 1 : 0));
        dest.writeDouble(this.deliveryFees);
        dest.writeDouble(this.price);
        dest.writeDouble(this.unitPrice);
        dest.writeDouble(this.unitPriceTaxFree);
        dest.writeDouble(this.retailPrice);
    }

    /**
     * Empty instance with the field defaults, for code that fills the public fields directly.
     */
    public CartProductDetail() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, including both boolean
     * bytes.
     */
    public CartProductDetail(Parcel in) {
        this.productId = in.readInt();
        this.productFamilyId = in.readInt();
        this.quantity = in.readInt();
        this.isCrossSell = in.readByte() != 0;
        this.alert = in.readString();
        this.designation = in.readString();
        this.pictureUrl = in.readString();
        this.name = in.readString();
        this.maxInCart = in.readInt();
        this.viewer = in.readString();
        this.VAT = in.readFloat();
        this.isDedicatedDelivery = in.readByte() != 0;
        this.deliveryFees = in.readDouble();
        this.price = in.readDouble();
        this.unitPrice = in.readDouble();
        this.unitPriceTaxFree = in.readDouble();
        this.retailPrice = in.readDouble();
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<CartProductDetail> CREATOR = new Parcelable.Creator<CartProductDetail>() {
        @Override
        public CartProductDetail createFromParcel(Parcel source) {
            return new CartProductDetail(source);
        }

        @Override
        public CartProductDetail[] newArray(int size) {
            return new CartProductDetail[size];
        }
    };
}
