/*
 * Holds two stock counts and makes them Parcelable so they can pass between Android components;
 * writeToParcel and the Parcel constructor must handle stock first, then stockInCart.
 */
package com.garrinia.ws.result.product;

import android.os.Parcel;
import android.os.Parcelable;

public class Inventory implements Parcelable {

    public int stock;
    public int stockInCart;

    public Inventory(int stock, int stockInCart) {
        this.stock = stock;
        this.stockInCart = stockInCart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(stock);
        dest.writeInt(stockInCart);
    }

    /**
     * Reads the ints in the order writeToParcel wrote them, so swapping either side would exchange
     * the two counts.
     */
    public Inventory(Parcel in) {

        stock = in.readInt();
        stockInCart = in.readInt();
    }

    public static final Parcelable.Creator<Inventory> CREATOR = new Parcelable.Creator<Inventory>() {
        @Override
        public Inventory createFromParcel(Parcel in) {
            return new Inventory(in);
        }

        @Override
        public Inventory[] newArray(int size) {
            return new Inventory[size];
        }
    };
}
