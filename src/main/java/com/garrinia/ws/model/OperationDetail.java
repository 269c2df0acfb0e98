/*
 * Holds settings that Operation reads for its template and flag getters: delivery dates and
 * pricing, message and media template maps, newsletter copy and assorted flags. It travels through
 * Android Parcel, with writeToParcel and the Parcel constructor sharing one fixed order. That
 * order mixes scalars, two counted maps and a nested NewsletterTranslations. A round trip turns
 * null maps into empty ones.
 */
package com.garrinia.ws.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Silences the lint hint to use SparseArray for the Integer-keyed msgKeys map.
 */
@SuppressLint("UseSparseArrays")
public class OperationDetail implements Parcelable {

    public boolean autoplay;
    public String beginDelivery;
    public String endDelivery;
    public String alertMsg;
    public float flatPriceTTC;
    /**
     * Boxed so it can be null. It is written with writeValue, which tags the type, and read back
     * with readValue, which returns null for a written null.
     */
    public Float shippingCostRelayPackage;
    public boolean shippingCostIncluded;
    public boolean isDEEE;
    public boolean isNewsletterSubscription;
    public boolean isEligibleDiscountPrice;
    public int specialEventType;
    public boolean showMemberDeliveryDate;
    public boolean isFilter;

    public boolean isNightSale;

    public String openingTime;

    public String sizeChartUrl;

    public int template;

    public HashMap<Integer, String> msgKeys;

    public boolean isQueueStockActive;

    public boolean isFnac;
    public int businessUnit;
    public int saleSector;
    public int saleSubSector;
    public Map<String, List<MediaTemplate>> mediaTemplates;

    public String preopeningParamsCypher;
    public int deliveryPriceMode;
    public boolean isPreopening;

    public NewsletterTranslations newsletterTranslations;

    /**
     * Only msgKeys is created here. mediaTemplates and newsletterTranslations start null, which
     * writeToParcel handles.
     */
    public OperationDetail() {
        this.flatPriceTTC = 0;
        this.specialEventType = 0;
        this.msgKeys = new HashMap<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.autoplay ? (byte) 1 : (byte) 0);
        dest.writeString(this.beginDelivery);
        dest.writeString(this.endDelivery);
        dest.writeString(this.alertMsg);
        dest.writeFloat(this.flatPriceTTC);
        dest.writeValue(this.shippingCostRelayPackage);
        dest.writeByte(this.shippingCostIncluded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDEEE ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNewsletterSubscription ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEligibleDiscountPrice ? (byte) 1 : (byte) 0);
        dest.writeInt(this.specialEventType);
        dest.writeByte(this.showMemberDeliveryDate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFilter ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNightSale ? (byte) 1 : (byte) 0);
        dest.writeString(this.openingTime);
        dest.writeString(this.sizeChartUrl);
        // A null msgKeys is written as count 0, so the reader builds an empty map. Each entry is
        // an int key followed by its string.
        int size = this.msgKeys != null ? this.msgKeys.size() : 0;
        dest.writeInt(size);
        if (size > 0) {
            for (Map.Entry<Integer, String> msgsEntry : this.msgKeys.entrySet()) {
                dest.writeInt(msgsEntry.getKey());
                dest.writeString(msgsEntry.getValue());
            }
        }
        // The nested translations sit between msgKeys and template; moving this line needs the
        // same move in the constructor.
        dest.writeParcelable(this.newsletterTranslations, flags);
        dest.writeInt(this.template);
        dest.writeByte(this.isQueueStockActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFnac ? (byte) 1 : (byte) 0);
        dest.writeInt(this.saleSector);
        dest.writeInt(this.saleSubSector);

        // mediaTemplates uses the same counted layout: a string key then a typed list per entry,
        // with a null map written as 0.
        size = (this.mediaTemplates != null) ? this.mediaTemplates.size() : 0;
        dest.writeInt(size);
        if (size > 0) {
            for (Map.Entry<String, List<MediaTemplate>> mediaTemplateMapEntryl : this.mediaTemplates.entrySet()) {
                dest.writeString(mediaTemplateMapEntryl.getKey());
                dest.writeTypedList(mediaTemplateMapEntryl.getValue());
            }
        }
        dest.writeInt(this.deliveryPriceMode);
        dest.writeString(this.preopeningParamsCypher);
        dest.writeByte(this.isPreopening ? (byte) 1 : (byte) 0);
        // businessUnit is the last item written, and the constructor reads it last.
        dest.writeInt(businessUnit);
    }

    /**
     * Mirrors writeToParcel step for step; changing the order in either method corrupts every
     * field after the point of change.
     */
    public OperationDetail(Parcel in) {
        this.autoplay = in.readByte() == 1;
        this.beginDelivery = in.readString();
        this.endDelivery = in.readString();
        this.alertMsg = in.readString();
        this.flatPriceTTC = in.readFloat();
        // The cast is needed because readValue returns Object; the value is null when a null was
        // written.
        this.shippingCostRelayPackage = (Float) in.readValue(Float.class.getClassLoader());
        this.shippingCostIncluded = in.readByte() == 1;
        this.isDEEE = in.readByte() == 1;
        this.isNewsletterSubscription = in.readByte() == 1;
        this.isEligibleDiscountPrice = in.readByte() == 1;
        this.specialEventType = in.readInt();
        this.showMemberDeliveryDate = in.readByte() == 1;
        this.isFilter = in.readByte() == 1;
        this.isNightSale = in.readByte() == 1;
        this.openingTime = in.readString();
        this.sizeChartUrl = in.readString();

        int size = in.readInt();
        // Both maps are rebuilt from their written counts, so after unparceling msgKeys and
        // mediaTemplates are never null, only possibly empty.
        msgKeys = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            Integer key = in.readInt();
            String value = in.readString();
            msgKeys.put(key, value);
        }
        this.newsletterTranslations = in.readParcelable(NewsletterTranslations.class.getClassLoader());
        this.template = in.readInt();
        this.isQueueStockActive = in.readByte() == 1;
        this.isFnac = in.readByte() == 1;
        this.saleSector = in.readInt();
        this.saleSubSector = in.readInt();
        int msize = in.readInt();
        this.mediaTemplates = new HashMap<>(msize);
        for (int i = 0; i < msize; i++) {
            String mkey = in.readString();
            // A list written as null comes back as null, so individual map values can still be
            // null.
            List<MediaTemplate> mvalue = in.createTypedArrayList(MediaTemplate.CREATOR);
            this.mediaTemplates.put(mkey, mvalue);
        }
        this.deliveryPriceMode = in.readInt();
        this.preopeningParamsCypher = in.readString();
        this.isPreopening = in.readByte() == 1;
        businessUnit = in.readInt();
    }

    public static final Creator<OperationDetail> CREATOR = new Creator<OperationDetail>() {
        @Override
        public OperationDetail createFromParcel(Parcel source) {
            return new OperationDetail(source);
        }

        @Override
        public OperationDetail[] newArray(int size) {
            return new OperationDetail[size];
        }
    };

    /**
     * deliveryPriceMode 2 makes this true and 1 makes isDeliveryPriceTSMT true. Any other value,
     * such as the default 0, makes both false.
     */
    public boolean isDeliveryPricePackage() {
        return deliveryPriceMode == 2;
    }

    public boolean isDeliveryPriceTSMT() {
        return deliveryPriceMode == 1;
    }
}
