/*
 * Groups a name with a list of ProductFamily entries and carries them through Android Parcels,
 * reading them back in the order they are written. Because the only constructor takes a Parcel,
 * instances can be built only from one.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductCrossSellResult implements Parcelable {

  public String name;
  public ArrayList<ProductFamily> productFamilies;

  public ProductCrossSellResult(Parcel in) {
    name = in.readString();
    // createTypedArrayList pairs with writeTypedList, so a list written as null comes back as
    // null.
    this.productFamilies = in.createTypedArrayList(ProductFamily.CREATOR);
  }

  public static final Creator<ProductCrossSellResult> CREATOR = new Creator<ProductCrossSellResult>() {
    @Override
    public ProductCrossSellResult createFromParcel(Parcel in) {
      return new ProductCrossSellResult(in);
    }

    @Override
    public ProductCrossSellResult[] newArray(int size) {
      return new ProductCrossSellResult[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    // This write order must match the constructor's read order, with name first and then the list.
    dest.writeTypedList(productFamilies);
  }

}
