/*
 * Holds one product family, meaning its products, pictures, prices, stock, warnings and media, and
 * moves it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * walk the same field sequence, and subclasses append their own fields after it, so any added
 * field must go in the same place on both sides. Two families are equal when their ids match.
 * compareTo orders only by stock status. isPriceUnique works out its answer once from products and
 * isUnique and keeps it in a private field.
 */
package com.garrinia.ws.model;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.garrinia.locale.LocaleManager;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class ProductFamily implements Parcelable, Comparable<ProductFamily> {

    /**
     * Lets Parcel rebuild a family through the Parcel constructor, and build arrays of families
     * for createTypedArray.
     */
    public static final Creator<ProductFamily> CREATOR = new Creator<ProductFamily>() {

        public ProductFamily createFromParcel(Parcel parcel) {
            return new ProductFamily(parcel);
        }

        public ProductFamily[] newArray(int size) {
            return new ProductFamily[size];
        }
    };
    /**
     * Bundle key for the icons array, used on both the write side and the read side. Both sides
     * must use the same key or the read returns null.
     */
    private static final String ICONS_TAG = "ICONS";
    public int id = 0;
    public int siteId;
    public int operationId;
    public String title, longDescription, brandName, soldOutText, websiteUrl;
    public boolean isCartUpdatable = false;
    public boolean isExpressBuyAvailable = false;
    public Product[] products;
    public boolean hasReferencePrice, isUnique;
    public String datasheet;
    public int typology;
    public WineQuote wineEntities;
    public String mainPictureUrl;
    public int stockStatus;
    public float ecoTaxAmount;
    public ProductPicture[] pictures;
    public String validityFrom, validityTo;
    public float retailPrice, qtRetailPrice, price, qtPrice;
    public int qtPriceType, productTemplate;

    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, String> warnings;
    /**
     * Null means not yet computed. Once set, it is not reset when products or isUnique change
     * later.
     */
    private Boolean isPriceUnique;

    /**
     * Reads one Bundle with the MediaObject class loader and takes the sparse array stored under
     * key. It must be called at the same point in the stream where writeSparseArrayParcelable
     * wrote its Bundle.
     */
    public static SparseArray<MediaObject> readSparseArrayParcelable(String key, Parcel in) {
        return in.readBundle(MediaObject.class.getClassLoader()).getSparseParcelableArray(key);
    }

    /**
     * Wraps the array in a fresh Bundle so it travels as a single parcel entry under key.
     */
    public static void writeSparseArrayParcelable(SparseArray<? extends Parcelable> sparseArray, String key, Parcel out) {
        Bundle bundle = new Bundle();
        bundle.putSparseParcelableArray(key, sparseArray);
        out.writeBundle(bundle);
    }

    public ProductFamily() {
        // siteId defaults to the locale count reported by LocaleManager instead of zero. id,
        // stockStatus and the object fields not set here keep Java defaults.
        siteId = LocaleManager.getManager().getLocaleCount();
        qtPrice = 0;
        qtRetailPrice = 0;
        hasReferencePrice = false;
        price = 0;
        retailPrice = 0;
        isUnique = false;
        qtPriceType = 0;
        ecoTaxAmount = 0;
        productTemplate = 0;
        warnings = new HashMap<>();
        isPriceUnique = null;
        retailPriceTooltip = null;
    }

    @Override
    public boolean equals(Object obj) {
        // Only id is compared. Two families built with the default constructor both have id 0 and
        // are equal, which matches hashCode returning id.
        return obj instanceof ProductFamily && id == ((ProductFamily) obj).id;
    }

    /**
     * With no products this falls back to title. Otherwise it takes the first product's
     * designation, whatever the others hold.
     */
    public String getProductLabel() {
        if (products == null || products.length == 0) {
            return title;
        }
        return products[0].designation;
    }

    public int hashCode() {
        return id;
    }

    public ProductFamilyVideos videos;

    public String getVideoMiniature() {
        if (videos != null) {
            return videos.headerVideoPoster;
        }
        return null;
    }

    public String getVideoUrl() {
        if (videos != null) {
            return videos.headerVideo;
        }
        return null;
    }

    /**
     * The first product flagged isPercentSaving ends the loop with true. A null or empty array
     * gives false.
     */
    public boolean hasOnePercentSaving() {
        if (products == null) {
            return false;
        }

        for (Product product : products) {
            if (product.isPercentSaving) {
                return true;
            }
        }
        return false;
    }

    public boolean hasStock() {
        // Any nonzero status counts as in stock, including values other than 1 and 2.
        return stockStatus != 0;
    }

    // The result is computed once and cached.
    public boolean isPriceUnique() {
        if (isPriceUnique != null) {
            return isPriceUnique;
        }
        // A null or empty product array, or a family marked isUnique, is treated as single-priced
        // without looking at prices.
        if (products == null || products.length == 0 || isUnique) {
            isPriceUnique = true;
            return true;
        }
        float price = products[0].price;
        // Compares each price exactly against the first product. For prices 10, 10, 12 the check
        // fails at i = 2, the method returns false, and false is cached.
        for (int i = 1; i < products.length; i++) {
            if (products[i].price != price) {
                isPriceUnique = false;
                return false;
            }
        }
        isPriceUnique = true;
        return true;
    }

    /**
     * Field order here is the wire format. It must match the Parcel constructor line for line, and
     * subclass writers rely on this block ending with retailPriceTooltip.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(siteId);
        out.writeInt(operationId);
        out.writeByte((byte) (isCartUpdatable ? 1 : 0));
        out.writeByte((byte) (isExpressBuyAvailable ? 1 : 0));
        out.writeString(datasheet);
        out.writeFloat(ecoTaxAmount);
        out.writeString(mainPictureUrl);
        out.writeByte((byte) (hasReferencePrice ? 1 : 0));
        out.writeTypedArray(pictures, flags);
        out.writeTypedArray(products, flags);
        out.writeString(websiteUrl);
        out.writeInt(typology);
        out.writeString(longDescription);
        out.writeString(title);
        out.writeString(validityFrom);
        out.writeString(validityTo);
        out.writeFloat(retailPrice);
        out.writeFloat(price);
        out.writeByte((byte) (isUnique ? 1 : 0));
        out.writeFloat(qtPrice);
        out.writeFloat(qtRetailPrice);
        out.writeInt(qtPriceType);
        out.writeInt(productTemplate);
        // Warnings are written as a count followed by key/value pairs. A null map is written as
        // count 0 and comes back as an empty map.
        out.writeInt(this.warnings == null ? 0 : this.warnings.size());
        if (this.warnings != null) {
            for (Map.Entry<Integer, String> entry : this.warnings.entrySet()) {
                out.writeInt(entry.getKey());
                out.writeString(entry.getValue());
            }
        }
        out.writeParcelable(wineEntities, flags);
        out.writeString(soldOutText);
        out.writeString(brandName);
        out.writeParcelable(videos, flags);
        out.writeInt(stockStatus);
        writeSparseArrayParcelable(icons, ICONS_TAG, out);
        out.writeParcelable(retailPriceTooltip, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Families with stock (status 1 or 2) come before those without (status 0).
    public int compareTo(ProductFamily another) {
        // A status of 1 or 2 against 0 sorts first. Every other pair returns 0, for example 1
        // against 2, or 3 against 0. Those families stay in their relative order under a stable
        // sort.
        if ((stockStatus == 1 || stockStatus == 2) && another.stockStatus == 0) {
            return -1;
        } else if (stockStatus == 0 && (another.stockStatus == 1 || another.stockStatus == 2)) {
            return 1;
        }
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Subclass constructors then read
     * their own fields from the same position.
     */
    public ProductFamily(Parcel in) {
        id = in.readInt();
        siteId = in.readInt();
        operationId = in.readInt();
        isCartUpdatable = in.readByte() != 0;
        isExpressBuyAvailable = in.readByte() != 0;
        datasheet = in.readString();
        ecoTaxAmount = in.readFloat();
        mainPictureUrl = in.readString();
        hasReferencePrice = in.readByte() != 0;
        pictures = in.createTypedArray(ProductPicture.CREATOR);
        products = in.createTypedArray(Product.CREATOR);
        websiteUrl = in.readString();
        typology = in.readInt();
        longDescription = in.readString();
        title = in.readString();
        validityFrom = in.readString();
        validityTo = in.readString();
        retailPrice = in.readFloat();
        price = in.readFloat();
        isUnique = in.readByte() != 0;
        qtPrice = in.readFloat();
        qtRetailPrice = in.readFloat();
        qtPriceType = in.readInt();
        productTemplate = in.readInt();
        int warningsSize = in.readInt();
        // The map is pre-sized to the written count. Duplicate keys cannot occur because the
        // writer iterates a map.
        warnings = new HashMap<>(warningsSize);
        for (int i = 0; i < warningsSize; i++) {
            Integer key = in.readInt();
            String value = in.readString();
            warnings.put(key, value);
        }
        wineEntities = in.readParcelable(WineQuote.class.getClassLoader());
        soldOutText = in.readString();
        brandName = in.readString();
        videos = in.readParcelable(ProductFamilyVideos.class.getClassLoader());
        stockStatus = in.readInt();
        icons = readSparseArrayParcelable(ICONS_TAG, in);
        retailPriceTooltip = in.readParcelable(RetailPriceTooltip.class.getClassLoader());
    }

    /**
     * Set only by the Parcel constructor or by callers. The default constructor leaves it null.
     */
    public SparseArray<MediaObject> icons;
    public RetailPriceTooltip retailPriceTooltip;
}
