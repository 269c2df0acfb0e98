/*
 * Carries the express purchase metas and offers and can pass between Android components as a
 * Parcelable. Both constructors leave offers non-null. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, metas first and then offers, or the data is misread.
 */
package com.garrinia.marketplace.ws.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.garrinia.marketplace.expresspurchase.model.ExpressPurchaseMetas;
import com.garrinia.marketplace.model.ProductOffer;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ProductExpressPurchaseData implements Parcelable {

    public ExpressPurchaseMetas metas;

    public List<ProductOffer> offers;

    public ProductExpressPurchaseData() {
        metas = new ExpressPurchaseMetas();
        offers = new ArrayList<>();
    }

    /**
     * Null-safe: a missing metas object counts as not showing the discount rate.
     */
    public boolean showDiscountData() {
        return metas != null && metas.showDiscountRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(metas, flags);
        parcel.writeList(offers);
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<ProductExpressPurchaseData> CREATOR = new Parcelable.Creator<ProductExpressPurchaseData>() {
        @Override
        public ProductExpressPurchaseData createFromParcel(Parcel in) {
            return new ProductExpressPurchaseData(in);
        }

        @Override
        public ProductExpressPurchaseData[] newArray(int size) {
            return new ProductExpressPurchaseData[size];
        }
    };

    public ProductExpressPurchaseData(Parcel in) {
        metas = in.readParcelable(ExpressPurchaseMetas.class.getClassLoader());
        offers = new ArrayList<>();
        // Use ProductOffer's class loader so the list entries can be loaded.
        in.readList(offers, ProductOffer.class.getClassLoader());
    }
}
