/*
 * Holds item data (prices, a cart limit, stock counters and an optional PaymentProductInfo) and
 * passes it between components as a Parcelable. writeToParcel and the Parcel constructor share one
 * field order, which differs from the declaration order, and the nested PaymentProductInfo travels
 * through writeParcelable. equals compares every field, including the nested payment object, while
 * hashCode uses only id. getStockStatus turns the two stock counters into one of three status
 * constants.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class Product implements Parcelable {
  public static final Creator<Product> CREATOR = new Creator<Product>() {
    @Override
    public Product createFromParcel(Parcel in) {
      return new Product(in);
    }

    @Override
    public Product[] newArray(int size) {
      return new Product[size];
    }
  };
  public int id = 0;
  @Nullable
  public String name;
  @Nullable
  public String designation;
  public float retailPrice = 0;
  public float price = 0;
  public int maxInCart = 0;
  public int productFamilyId = 0;
  public float qtPrice = 0;
  public float qtRetailPrice = 0;
  public int qtPriceType = 0;
  public float ecoContributionAmount = 0;
  @Nullable
  public String externalDestinationURL;
  public boolean isPercentSaving = false;
  public float privateCopyAmount = 0;
  @Nullable
  public PaymentProductInfo paymentProductInfo;
  public int stock;
  public int stockInCart;

  public Product() {
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Product product = (Product) o;

    if (id != product.id) return false;
    if (Float.compare(product.retailPrice, retailPrice) != 0) return false;
    if (Float.compare(product.price, price) != 0) return false;
    if (maxInCart != product.maxInCart) return false;
    if (productFamilyId != product.productFamilyId) return false;
    if (Float.compare(product.qtPrice, qtPrice) != 0) return false;
    if (Float.compare(product.qtRetailPrice, qtRetailPrice) != 0) return false;
    if (qtPriceType != product.qtPriceType) return false;
    if (Float.compare(product.ecoContributionAmount, ecoContributionAmount) != 0) return false;
    if (isPercentSaving != product.isPercentSaving) return false;
    if (Float.compare(product.privateCopyAmount, privateCopyAmount) != 0) return false;
    if (stock != product.stock) return false;
    if (stockInCart != product.stockInCart) return false;
    // Nullable strings are compared null-safely: both null counts as equal, while exactly one null
    // counts as unequal.
    if (name != null ? !name.equals(product.name) : product.name != null) return false;
    if (designation != null ? !designation.equals(product.designation) : product.designation != null)
      return false;
    if (externalDestinationURL != null ? !externalDestinationURL.equals(product.externalDestinationURL) : product.externalDestinationURL != null)
      return false;
    // Delegates to PaymentProductInfo.equals, so two products differ if any of its sixteen values
    // differ.
    return paymentProductInfo != null ? paymentProductInfo.equals(product.paymentProductInfo) : product.paymentProductInfo == null;
  }

  @Override
  public int hashCode() {
    // Returning id alone stays consistent with equals, since equal products always share an id.
    // Products with the same id but other differences simply collide.
    return id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This sequence is the wire format, and the constructor below must read the same types in the
    // same order. Note that name and designation follow price here, not their declared position.
    dest.writeInt(this.id);
    dest.writeFloat(this.retailPrice);
    dest.writeFloat(this.price);
    dest.writeString(this.name);
    dest.writeString(this.designation);
    dest.writeInt(this.maxInCart);
    dest.writeInt(this.productFamilyId);
    dest.writeFloat(this.qtPrice);
    dest.writeFloat(this.qtRetailPrice);
    dest.writeInt(this.qtPriceType);
    dest.writeFloat(this.ecoContributionAmount);
    dest.writeString(this.externalDestinationURL);
    dest.writeByte((byte) (this.isPercentSaving ? 1 : 0));
    dest.writeFloat(this.privateCopyAmount);
    // writeParcelable records the class name before the contents and accepts null, so a missing
    // paymentProductInfo comes back as null.
    dest.writeParcelable(this.paymentProductInfo, flags);
    dest.writeInt(this.stock);
    dest.writeInt(this.stockInCart);
  }

  public Product(Parcel in) {
    this.id = in.readInt();
    this.retailPrice = in.readFloat();
    this.price = in.readFloat();
    this.name = in.readString();
    this.designation = in.readString();
    this.maxInCart = in.readInt();
    this.productFamilyId = in.readInt();
    this.qtPrice = in.readFloat();
    this.qtRetailPrice = in.readFloat();
    this.qtPriceType = in.readInt();
    this.ecoContributionAmount = in.readFloat();
    this.externalDestinationURL = in.readString();
    this.isPercentSaving = in.readByte() == 1;
    this.privateCopyAmount = in.readFloat();
    // The class loader lets the recorded PaymentProductInfo class be resolved while reading.
    this.paymentProductInfo = in.readParcelable(PaymentProductInfo.class.getClassLoader());
    this.stock = in.readInt();
    this.stockInCart = in.readInt();
  }

  /**
   * Checks stock first, then stockInCart. Example: stock 0 with stockInCart 3 gives
   * STOCK_STATUS_IN_CART (2). Stock 5 gives STOCK_STATUS_OK whatever stockInCart is. Zero or
   * negative values in both give STOCK_STATUS_TOO_LATE (0).
   */
  public int getStockStatus() {
    if (stock > 0)
      return STOCK_STATUS_OK;
    else if (stockInCart > 0)
      return STOCK_STATUS_IN_CART;
    else
      return STOCK_STATUS_TOO_LATE;
  }

  /**
   * These are the codes returned by getStockStatus. TOO_LATE is 0, the same value an unset int
   * field would hold.
   */
  public static final int STOCK_STATUS_OK = 1;
  public static final int STOCK_STATUS_IN_CART = 2;
  public static final int STOCK_STATUS_TOO_LATE = 0;
}
