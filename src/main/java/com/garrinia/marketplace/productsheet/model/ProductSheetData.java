/*
 * Parcelable model of a full product sheet: identity and names, status and sector type, delivery,
 * merchant and quote data, legal texts, pictures, offers, alternative groups, datasheet tabs,
 * links, a discount display flag, a size guide and UI blocks. Gson annotations map three JSON keys
 * to differently named fields. writeToParcel and the private Parcel constructor mirror each other
 * field by field. Nested Parcelables and typed lists delegate to their own types' parceling, so
 * the two methods must change together.
 */
package com.garrinia.marketplace.productsheet.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrinia.marketplace.model.ProductOffer;
import com.garrinia.marketplace.model.mkpui.WsUiBlocks;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ProductSheetData implements Parcelable {

    public String id;

    public String productId;

    public String name;

    public String subName;

    public String brandName;

    public String merchantName;

    public int status;

    public int sectorType;

    /**
     * Gson fills this from the JSON key deliveryInfos; unannotated fields use their own names as
     * keys.
     */
    @SerializedName("deliveryInfos")
    public DeliveryInfos deliveryInfo;

    public MerchantMetas merchantMetas;

    /**
     * Filled from the JSON key quote.
     */
    @SerializedName("quote")
    public MktWineQuote wineQuote;

    public String legalMention;

    public String legalMentionSmall;

    public List<ProductPicture> pictures;

    public List<ProductOffer> offers;

    public List<AlternativesProducts> alternatives;

    /**
     * Filled from the JSON key datasheetTabs.
     */
    @SerializedName("datasheetTabs")
    public List<DataSheetTab> dataSheetTabs;

    public String viewerUrl;

    public String brandContentUrl;

    public String brandContentCTA;

    public boolean showDiscountRate;

    public SizeGuide2 sizeGuide;

    public WsUiBlocks blocks;

    /**
     * The four lists start empty, so when Gson builds the object through this constructor, lists
     * absent from the JSON stay empty instead of null.
     */
    @SuppressWarnings("unused")
    public ProductSheetData() {
        // Default constructor
        pictures = new ArrayList<>();

        offers = new ArrayList<>();

        alternatives = new ArrayList<>();

        dataSheetTabs = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.productId);
        dest.writeString(this.name);
        dest.writeString(this.subName);
        dest.writeString(this.brandName);
        dest.writeString(this.merchantName);
        dest.writeInt(this.status);
        dest.writeInt(this.sectorType);
        // writeParcelable records the concrete class name before the object and writes a null
        // marker for a null value, so optional nested objects survive the round trip.
        dest.writeParcelable(this.deliveryInfo, flags);
        dest.writeParcelable(this.merchantMetas, flags);
        dest.writeParcelable(this.wineQuote, flags);
        dest.writeString(this.legalMention);
        dest.writeString(this.legalMentionSmall);
        // Typed lists store only the elements' data, so the reader must supply the matching
        // CREATOR for each list.
        dest.writeTypedList(this.pictures);
        dest.writeTypedList(this.offers);
        dest.writeTypedList(this.alternatives);
        dest.writeTypedList(this.dataSheetTabs);
        dest.writeString(this.viewerUrl);
        dest.writeString(this.brandContentUrl);
        dest.writeString(this.brandContentCTA);
        // The boolean is stored as one byte, 1 or 0.
        dest.writeByte((byte) (this.showDiscountRate ? 1 : 0));
        dest.writeParcelable(this.sizeGuide, flags);
        dest.writeParcelable(this.blocks, flags);
    }

    /**
     * Private, so only CREATOR rebuilds instances from a Parcel; the reads follow the write order
     * above exactly.
     */
    private ProductSheetData(Parcel in) {
        this.id = in.readString();
        this.productId = in.readString();
        this.name = in.readString();
        this.subName = in.readString();
        this.brandName = in.readString();
        this.merchantName = in.readString();
        this.status = in.readInt();
        this.sectorType = in.readInt();
        // Each nested read passes the class loader of the expected type, so its class can be
        // resolved when unparceling.
        this.deliveryInfo = in.readParcelable(DeliveryInfos.class.getClassLoader());
        this.merchantMetas = in.readParcelable(MerchantMetas.class.getClassLoader());
        this.wineQuote = in.readParcelable(MktWineQuote.class.getClassLoader());
        this.legalMention = in.readString();
        this.legalMentionSmall = in.readString();
        this.pictures = in.createTypedArrayList(ProductPicture.CREATOR);
        this.offers = in.createTypedArrayList(ProductOffer.CREATOR);
        this.alternatives = in.createTypedArrayList(AlternativesProducts.CREATOR);
        this.dataSheetTabs = in.createTypedArrayList(DataSheetTab.CREATOR);
        this.viewerUrl = in.readString();
        this.brandContentUrl = in.readString();
        this.brandContentCTA = in.readString();
        // Any nonzero byte reads back as true.
        this.showDiscountRate = in.readByte() != 0;
        this.sizeGuide = in.readParcelable(SizeGuide2.class.getClassLoader());
        this.blocks = in.readParcelable(WsUiBlocks.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductSheetData> CREATOR = new Parcelable.Creator<ProductSheetData>() {
        @Override
        public ProductSheetData createFromParcel(Parcel source) {
            return new ProductSheetData(source);
        }

        @Override
        public ProductSheetData[] newArray(int size) {
            return new ProductSheetData[size];
        }
    };
}
