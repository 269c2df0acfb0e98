/*
 * Describes a cart's recent operations for transfer through a Parcel: a cartId plus a list of
 * CartLastOperationDetails, each holding an id, a name, a code and an array of
 * CartLastProductDetail. Each level writes its own fields, then hands its children to Parcel's
 * typed list or array helpers, which call each child's writeToParcel. Reading walks the same tree
 * through each nested CREATOR. The stream carries no field names, so the write and read order of
 * each class must stay in step.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LastOperations implements Parcelable {

    public int cartId;
    public ArrayList<CartLastOperationDetails> operations; // operations list

    /**
     * Product snapshot inside an operation: identifiers, quantity, price, retail price and display
     * strings.
     */
    public static class CartLastProductDetail implements Parcelable {

        public int productId;

        public int productFamilyId;

        public int quantity;

        public String designation;

        public double price;

        public String name;

        public String pictureUrl;

        public double retailPrice;

        public CartLastProductDetail() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.productId);
            dest.writeInt(this.productFamilyId);
            dest.writeInt(this.quantity);
            dest.writeDouble(this.price);
            dest.writeDouble(this.retailPrice);
            dest.writeString(this.designation);
            dest.writeString(this.name);
            dest.writeString(this.pictureUrl);
        }

        public CartLastProductDetail(Parcel in) {
            this.productId = in.readInt();
            this.productFamilyId = in.readInt();
            this.quantity = in.readInt();
            this.price = in.readDouble();
            this.retailPrice = in.readDouble();
            this.designation = in.readString();
            this.name = in.readString();
            this.pictureUrl = in.readString();
        }

        public static final Creator<CartLastProductDetail> CREATOR = new Creator<CartLastProductDetail>() {
            @Override
            public CartLastProductDetail createFromParcel(Parcel source) {
                return new CartLastProductDetail(source);
            }

            @Override
            public CartLastProductDetail[] newArray(int size) {
                return new CartLastProductDetail[size];
            }
        };
    }

    public static class CartLastOperationDetails implements Parcelable {

        public int operationId;

        public String operationName;

        public CartLastProductDetail[] products;

        public String operationCode;

        /**
         * Empty instance for code that sets the fields directly. products stays null until
         * assigned.
         */
        public CartLastOperationDetails() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.operationId);
            dest.writeString(this.operationName);
            // writeTypedArray stores the length and then each element without its class name, so
            // reading needs CartLastProductDetail.CREATOR to rebuild them. A null array is read
            // back as null.
            dest.writeTypedArray(this.products, flags);
            dest.writeString(this.operationCode);
        }

        public CartLastOperationDetails(Parcel in) {
            this.operationId = in.readInt();
            this.operationName = in.readString();
            this.products = in.createTypedArray(CartLastProductDetail.CREATOR);
            this.operationCode = in.readString();
        }

        public static final Creator<CartLastOperationDetails> CREATOR = new Creator<CartLastOperationDetails>() {
            @Override
            public CartLastOperationDetails createFromParcel(Parcel source) {
                return new CartLastOperationDetails(source);
            }

            @Override
            public CartLastOperationDetails[] newArray(int size) {
                return new CartLastOperationDetails[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cartId);
        // writeTypedList writes the size and then each operation. A null list is read back as
        // null, and an empty one as an empty ArrayList.
        dest.writeTypedList(this.operations);
    }

    /**
     * The class's sole constructor. It expects the cartId int followed by the typed list that
     * writeToParcel produced.
     */
    public LastOperations(Parcel in) {
        this.cartId = in.readInt();
        this.operations = in.createTypedArrayList(CartLastOperationDetails.CREATOR);
    }

    public static final Creator<LastOperations> CREATOR = new Creator<LastOperations>() {
        @Override
        public LastOperations createFromParcel(Parcel source) {
            return new LastOperations(source);
        }

        @Override
        public LastOperations[] newArray(int size) {
            return new LastOperations[size];
        }
    };
}
