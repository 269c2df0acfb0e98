/*
 * Adds deal fields to a product family: an offer type, a count, a float value and an offer phrase.
 * They are written after the base fields and read back in the same order once super(parcel) has
 * finished.
 */
package com.garrinia.ws.model;

import android.os.Parcel;

public class ProductFamilyRosedeal extends ProductFamily {

    public static final Creator<ProductFamilyRosedeal> CREATOR = new Creator<ProductFamilyRosedeal>() {

        public ProductFamilyRosedeal createFromParcel(Parcel parcel) {
            return new ProductFamilyRosedeal(parcel);
        }

        public ProductFamilyRosedeal[] newArray(int size) {
            return new ProductFamilyRosedeal[size];
        }
    };
    public int discountOfferType;
    public int nbSeccable;
    public float seccableValue;
    public String offerPhrase;

    public ProductFamilyRosedeal() {
    }

    /**
     * Reads these four fields in the order writeToParcel appends them, after the base class has
     * read its own fields.
     */
    private void readFromParcel(Parcel parcel) {
        discountOfferType = parcel.readInt();
        nbSeccable = parcel.readInt();
        seccableValue = parcel.readFloat();
        offerPhrase = parcel.readString();
    }

    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(discountOfferType);
        out.writeInt(nbSeccable);
        out.writeFloat(seccableValue);
        out.writeString(offerPhrase);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ProductFamilyRosedeal(Parcel parcel) {
        super(parcel);
        readFromParcel(parcel);
    }

    /**
     * True as soon as one product carries isPercentSaving. A null or empty array returns false
     * before the loop runs.
     */
    public boolean isAtLeastOnePercentSaving() {
        if (products == null || products.length <= 0) {
            return false;
        }
        for (Product product : products) {
            if (product.isPercentSaving) {
                return true;
            }
        }
        return false;
    }

}
