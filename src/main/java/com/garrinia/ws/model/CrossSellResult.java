/*
 * Pairs two ProductCrossSellResult values, cart and pf, and carries them through a Parcel. They
 * are written and read in that same order.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CrossSellResult implements Parcelable {

    public ProductCrossSellResult cart;
    public ProductCrossSellResult pf;

    public CrossSellResult(Parcel in) {
        // readParcelable uses ProductCrossSellResult's class loader to resolve the class name that
        // writeParcelable stored ahead of each value. The flags passed on write reach each nested
        // value.
        cart = in.readParcelable(ProductCrossSellResult.class.getClassLoader());
        pf = in.readParcelable(ProductCrossSellResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cart, flags);
        dest.writeParcelable(this.pf, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CrossSellResult> CREATOR = new Creator<CrossSellResult>() {
        @Override
        public CrossSellResult createFromParcel(Parcel in) {
            return new CrossSellResult(in);
        }

        @Override
        public CrossSellResult[] newArray(int size) {
            return new CrossSellResult[size];
        }
    };
}
