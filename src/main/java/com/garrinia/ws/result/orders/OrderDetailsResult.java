/*
 * Carries one order's details (ids, merchant, dates, status, amounts, currency, products and
 * billing address). It and its nested Currency, Address and OrderProduct types are Parcelable, so
 * they can be written to and rebuilt from an Android Parcel. A Parcel keeps values by position
 * with no names, so each type's writeToParcel and its Parcel constructor must handle the same
 * fields in the same order. The nullable Float amounts travel as a presence byte followed by the
 * float only when the amount is present. @Keep asks code shrinking to keep these classes.
 */
package com.garrinia.ws.result.orders;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.garrinia.ws.result.WsMsgResult;

import java.util.List;

@Keep
public class OrderDetailsResult extends WsMsgResult implements Parcelable {

    /**
     * Android looks up CREATOR by name to rebuild the result; createFromParcel hands the Parcel to
     * the Parcel constructor.
     */
    public static final Creator<OrderDetailsResult> CREATOR = new Creator<OrderDetailsResult>() {
        @Override
        public OrderDetailsResult createFromParcel(Parcel in) {
            return new OrderDetailsResult(in);
        }

        @Override
        public OrderDetailsResult[] newArray(int size) {
            return new OrderDetailsResult[size];
        }
    };
    public String orderId;
    public String orderNumber;
    public String merchantName;
    public String coverImage;
    /**
     * Dates here are plain strings, and nothing in this class parses them.
     */
    public String creationDate;
    public String status;
    public String validationDate;
    /**
     * The amounts are boxed Float so that null can mark a missing value, and the parcel code keeps
     * that null through a flag byte.
     */
    public Float orderAmount;
    public Float estimatedShippingCost;
    public Float amountRepayment;
    public Float amountCancellation;
    public Float amountPaid;
    public Currency currency;
    public List<OrderProduct> productList;
    public Address billingAddress;

    /**
     * Reads fields in exactly the order writeToParcel writes them. validationDate comes after the
     * five amounts rather than next to the other strings, because that is where the write side
     * puts it.
     */
    public OrderDetailsResult(Parcel in) {
        orderId = in.readString();
        orderNumber = in.readString();;
        merchantName = in.readString();;
        coverImage = in.readString();;
        creationDate = in.readString();;
        status = in.readString();;

        // A 0 flag byte means the amount was null, and no float follows. Otherwise the float comes
        // next. For example, orderAmount 12.5 is written as byte 1 then 12.5 and read back as
        // 12.5, while null is written as byte 0 alone.
        if (in.readByte() == 0) {
            orderAmount = null;
        } else {
            orderAmount = in.readFloat();
        }

        if (in.readByte() == 0) {
            estimatedShippingCost = null;
        } else {
            estimatedShippingCost = in.readFloat();
        }

        if (in.readByte() == 0) {
            amountRepayment = null;
        } else {
            amountRepayment = in.readFloat();
        }

        if (in.readByte() == 0) {
            amountCancellation = null;
        } else {
            amountCancellation = in.readFloat();
        }

        if (in.readByte() == 0) {
            amountPaid = null;
        } else {
            amountPaid = in.readFloat();
        }

        // Read here, after the amounts, to match its position in writeToParcel.
        validationDate = in.readString();;
        // readParcelable uses the nested class's loader to find its CREATOR, and returns null
        // where writeParcelable wrote a null.
        currency = in.readParcelable(Currency.class.getClassLoader());
        // Rebuilds each product through OrderProduct.CREATOR from the count and entries that
        // writeTypedList wrote.
        productList = in.createTypedArrayList(OrderProduct.CREATOR);
        billingAddress = in.readParcelable(Address.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderNumber);
        dest.writeString(merchantName);
        dest.writeString(coverImage);
        dest.writeString(creationDate);
        dest.writeString(status);

        // A null amount becomes a single 0 byte; a present one becomes byte 1 followed by the
        // float, so the reader can restore null.
        if (orderAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(orderAmount);
        }

        if (estimatedShippingCost == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(estimatedShippingCost);
        }

        if (amountRepayment == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(amountRepayment);
        }

        if (amountCancellation == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(amountCancellation);
        }

        if (amountPaid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(amountPaid);
        }

        dest.writeString(validationDate);
        // flags are passed on so the nested objects are written with the same flags as this one.
        dest.writeParcelable(currency, flags);
        dest.writeTypedList(productList);
        dest.writeParcelable(billingAddress, flags);
    }

    /**
     * Code, name and symbol of the order's currency. It declares only the Parcel constructor, so
     * an instance comes either from a Parcel or from a reflective builder.
     */
    @Keep
    public static class Currency implements Parcelable {

        /**
         * Rebuilds a Currency through its Parcel constructor.
         */
        public static final Creator<Currency> CREATOR = new Creator<Currency>() {
            @Override
            public Currency createFromParcel(Parcel in) {
                return new Currency(in);
            }

            @Override
            public Currency[] newArray(int size) {
                return new Currency[size];
            }
        };
        public String code;
        public String name;
        public String symbol;

        /**
         * Reads name before code, matching writeToParcel rather than the order in which the fields
         * are declared.
         */
        public Currency(Parcel in) {
            name = in.readString();
            code = in.readString();
            symbol = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(code);
            dest.writeString(symbol);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * Postal address used for billing here and for shipping in OrderProduct; its eight strings are
     * parceled in declaration order.
     */
    @Keep
    public static class Address implements Parcelable {

        public static final Creator<Address> CREATOR = new Creator<Address>() {
            @Override
            public Address createFromParcel(Parcel in) {
                return new Address(in);
            }

            @Override
            public Address[] newArray(int size) {
                return new Address[size];
            }
        };
        public String addressName;
        public String firstName;
        public String lastName;
        public String address1;
        public String address2;
        public String zipCode;
        public String zipCity;
        public String country;

        /**
         * Leaves every field null, for building an address without a Parcel.
         */
        public Address() {

        }

        /**
         * Reads the eight strings in the same order writeToParcel writes them; a string written as
         * null comes back as null.
         */
        public Address(Parcel in) {
            addressName = in.readString();
            firstName = in.readString();
            lastName = in.readString();
            address1 = in.readString();
            address2 = in.readString();
            zipCode = in.readString();
            zipCity = in.readString();
            country = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(addressName);
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(address1);
            dest.writeString(address2);
            dest.writeString(zipCode);
            dest.writeString(zipCity);
            dest.writeString(country);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One ordered product with its status, return, repayment, shipping and tracking details, plus
     * a shipping Address parceled inside it.
     */
    @Keep
    public static class OrderProduct implements Parcelable {

        public static final Creator<OrderProduct> CREATOR = new Creator<OrderProduct>() {
            @Override
            public OrderProduct createFromParcel(Parcel in) {
                return new OrderProduct(in);
            }

            @Override
            public OrderProduct[] newArray(int size) {
                return new OrderProduct[size];
            }
        };
        public String name;
        public String subName;
        public String modelName;
        public String status;
        public String returnStatus;
        public String imageUrl;
        public String validationDate;
        public String deliveryDate;
        public String annulationDate;
        public String shippingDate;
        public boolean isShipped;
        public boolean isTracked;
        public String merchantName;
        public String shippingAddressType;
        public String estimatedDeliveryDateMin;
        public String estimatedDeliveryDateMax;
        public boolean shippingDelayed;
        public String trackingNumber;
        public String trackingUrl;
        public String carrierType;
        public String returnRequestDate;
        public String returnRefusedDate;
        public String returnValidatedDate;
        public String returnReceivedPackagedDate;
        public String repaymentStatus;
        public String repaymentCompletedDate;
        /**
         * Prices, quantity and the boolean flags are primitives, so they have no null state and
         * are written unconditionally, unlike the top-level Float amounts.
         */
        public float unitPrice;
        public float repaymentAmount;
        public int quantity;
        public Address shippingAddress;

        public OrderProduct() {

        }

        /**
         * Reads mixed types in a fixed order that interleaves them with the strings, for example
         * unitPrice right after modelName and quantity after returnStatus. This order must match
         * writeToParcel field by field.
         */
        public OrderProduct(Parcel in) {

            name = in.readString();
            subName = in.readString();
            modelName = in.readString();
            unitPrice = in.readFloat();
            status = in.readString();
            returnStatus = in.readString();
            quantity = in.readInt();
            imageUrl = in.readString();
            validationDate = in.readString();
            deliveryDate = in.readString();
            annulationDate = in.readString();
            shippingDate = in.readString();
            // Each boolean is one byte, and any non-zero value reads as true.
            isShipped = in.readByte() != 0;
            isTracked = in.readByte() != 0;
            merchantName = in.readString();
            shippingAddressType = in.readString();
            estimatedDeliveryDateMin = in.readString();
            estimatedDeliveryDateMax = in.readString();
            shippingDelayed = in.readByte() != 0;
            trackingNumber = in.readString();
            trackingUrl = in.readString();
            carrierType = in.readString();
            returnRequestDate = in.readString();
            returnRefusedDate = in.readString();
            returnValidatedDate = in.readString();
            returnReceivedPackagedDate = in.readString();
            // A primitive float with no null flag, read between returnReceivedPackagedDate and
            // repaymentStatus.
            repaymentAmount = in.readFloat();
            repaymentStatus = in.readString();
            repaymentCompletedDate = in.readString();
            // Read last, through Address.CREATOR found with Address's class loader.
            shippingAddress = in.readParcelable(Address.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(name);
            dest.writeString(subName);
            dest.writeString(modelName);
            dest.writeFloat(unitPrice);
            dest.writeString(status);
            dest.writeString(returnStatus);
            dest.writeInt(quantity);
            dest.writeString(imageUrl);
            dest.writeString(validationDate);
            dest.writeString(deliveryDate);
            dest.writeString(annulationDate);
            dest.writeString(shippingDate);
            // true becomes byte 1 and false becomes byte 0, read back as != 0.
            dest.writeByte((byte) (isShipped ? 1 : 0));
            dest.writeByte((byte) (isTracked ? 1 : 0));
            dest.writeString(merchantName);
            dest.writeString(shippingAddressType);
            dest.writeString(estimatedDeliveryDateMin);
            dest.writeString(estimatedDeliveryDateMax);
            dest.writeByte((byte) (shippingDelayed ? 1 : 0));
            dest.writeString(trackingNumber);
            dest.writeString(trackingUrl);
            dest.writeString(carrierType);
            dest.writeString(returnRequestDate);
            dest.writeString(returnRefusedDate);
            dest.writeString(returnValidatedDate);
            dest.writeString(returnReceivedPackagedDate);
            dest.writeFloat(repaymentAmount);
            dest.writeString(repaymentStatus);
            dest.writeString(repaymentCompletedDate);
            // writeParcelable writes the Address's class name then its fields, or a null marker
            // when shippingAddress is null.
            dest.writeParcelable(shippingAddress, flags);
        }
    }
}
