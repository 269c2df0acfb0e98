/*
 * Models one operation with its codes, dates, media URL map, brand list and an optional
 * OperationDetail, and moves it through Android Parcel. writeToParcel and the Parcel constructor
 * share a single field order. The same order drives cloneOperation, which copies an instance by
 * writing it into a pooled Parcel and reading it back. The media getters read mediaUrls by fixed
 * keys and return empty strings instead of null. The template and flag getters fall back to
 * defaults when operationDetail is null.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.garrinia.locale.LocaleManager;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represents an operation
 */
@SuppressWarnings("WeakerAccess")
public class Operation extends BaseModel implements Parcelable {

    /**
     * Keys looked up in mediaUrls by the media getters; the video key is private and read only
     * through getVideoTrailer.
     */
    public static final String KEY_MEDIA_URL_AMBIANCE_URL = "ambianceUrl";
    public static final String KEY_MEDIA_URL_BANNER = "bannerImage";
    public static final String KEY_MEDIA_URL_BANNER_SOON = "bannerImageSoon";
    public static final String KEY_MEDIA_URL_CAROUSEL_IMAGE = "carouselImage";
    public static final String KEY_MEDIA_URL_LOGO = "logoImage";
    private static final String KEY_MEDIA_URL_VIDEO_TRAILER = "videoTrailer";
    public int id;
    public int siteId;
    public String operationCode;
    public int category;
    public int categories;
    public boolean isBrandAlert;
    public boolean isPif;
    public String storyTelling;
    public String fullName;
    public String description;
    public String beginDate;
    public String endDate;
    public String siteTrailer;
    public Map<String, String> mediaUrls;
    public String externalDestinationURL;
    public int alertType;
    public String[] brands;
    public int openingTimeOfDay;
    public String deepLink;
    public boolean manualBanner;
    public boolean dynamicBanner;
    public boolean isCurrent;
    public OperationDetail operationDetail;
    public boolean isNewCatalog;
    public String deepLink_2;
    public String externalDestinationURL_2;
    public boolean dynamicBanner_2;
    public String xitiTag;

    /**
     * The Parcel constructor below does not run these defaults; every field there comes from the
     * stream instead.
     */
    public Operation() {
        this.id = 0;
        this.siteId = LocaleManager.getManager().getLocaleCount();
        this.category = 1;
        this.isPif = false;
        this.alertType = 0;
        // mediaUrls must not be null, because writeToParcel calls size() on it and getMedia calls
        // get() on it without checking.
        this.mediaUrls = new HashMap<>();
        this.isCurrent = true;
        this.operationDetail = null;
        this.openingTimeOfDay = 1;
    }

    /**
     * Deep-copies through a Parcel round trip, so the clone gets its own mediaUrls map, brands
     * array and OperationDetail. Rewinding with setDataPosition(0) is required because writing
     * leaves the position past the data. recycle returns the Parcel to the pool, so it must not be
     * used afterwards. A null argument throws NullPointerException.
     */
    public static Operation cloneOperation(Operation operation) {
        Parcel parcel = Parcel.obtain();
        operation.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Operation clone = Operation.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return clone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.siteId);
        dest.writeString(this.operationCode);
        dest.writeInt(this.category);
        dest.writeInt(this.categories);
        // Booleans travel as one byte, 1 or 0, and the constructor treats only 1 as true.
        dest.writeByte(this.isBrandAlert ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPif ? (byte) 1 : (byte) 0);
        dest.writeString(this.storyTelling);
        dest.writeString(this.fullName);
        dest.writeString(this.beginDate);
        dest.writeString(this.endDate);
        dest.writeString(this.siteTrailer);
        // The entry count comes before the key/value pairs so the reader knows how many pairs to
        // take. HashMap order is unspecified, but each key is written right before its value.
        int size = this.mediaUrls.size();
        dest.writeInt(size);
        if (size > 0) {
            for (Map.Entry<String, String> mediaEntry : this.mediaUrls.entrySet()) {
                dest.writeString(mediaEntry.getKey());
                dest.writeString(mediaEntry.getValue());
            }
        }
        dest.writeString(this.externalDestinationURL);
        dest.writeInt(this.alertType);
        // writeStringArray accepts a null brands array and createStringArray returns null for it,
        // so null survives the round trip.
        dest.writeStringArray(this.brands);
        dest.writeInt(this.openingTimeOfDay);
        dest.writeString(this.deepLink);
        dest.writeByte(this.manualBanner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dynamicBanner ? (byte) 1 : (byte) 0);
        dest.writeString(this.xitiTag);
        dest.writeByte(this.isCurrent ? (byte) 1 : (byte) 0);
        // operationDetail may be null. writeParcelable records the class name ahead of the fields,
        // and readParcelable uses it to pick the CREATOR.
        dest.writeParcelable(this.operationDetail, flags);
        dest.writeByte(this.isNewCatalog ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeString(this.externalDestinationURL_2);
        dest.writeString(this.deepLink_2);
        dest.writeByte(this.dynamicBanner_2 ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes. For example, the count read at the
     * mediaUrls step must be the size written there, or every later field shifts.
     */
    public Operation(Parcel in) {
        this.id = in.readInt();
        this.siteId = in.readInt();
        this.operationCode = in.readString();
        this.category = in.readInt();
        this.categories = in.readInt();
        this.isBrandAlert = in.readByte() == 1;
        this.isPif = in.readByte() == 1;
        this.storyTelling = in.readString();
        this.fullName = in.readString();
        this.beginDate = in.readString();
        this.endDate = in.readString();
        this.siteTrailer = in.readString();
        int size = in.readInt();
        // Pre-sized with the written count; a count of 0 gives an empty map, which keeps mediaUrls
        // non-null.
        this.mediaUrls = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            this.mediaUrls.put(key, value);
        }
        this.externalDestinationURL = in.readString();
        this.alertType = in.readInt();
        this.brands = in.createStringArray();
        this.openingTimeOfDay = in.readInt();
        this.deepLink = in.readString();
        this.manualBanner = in.readByte() == 1;
        this.dynamicBanner = in.readByte() == 1;
        this.xitiTag = in.readString();
        this.isCurrent = in.readByte() == 1;
        this.operationDetail = in.readParcelable(OperationDetail.class.getClassLoader());
        this.isNewCatalog = in.readByte() == 1;
        this.description = in.readString();
        this.externalDestinationURL_2 = in.readString();
        this.deepLink_2 = in.readString();
        this.dynamicBanner_2 = in.readByte() == 1;
    }

    public static final Creator<Operation> CREATOR = new Creator<Operation>() {
        @Override
        public Operation createFromParcel(Parcel source) {
            return new Operation(source);
        }

        @Override
        public Operation[] newArray(int size) {
            return new Operation[size];
        }
    };

    /**
     * @param tag tag used to find the corresponding media URL
     * @return corresponding URL or an empty string
     */
    private String getMedia(String tag) {
        // Check arguments
        if (tag == null)
            return "";

        // Search media url from the tag
        String media = mediaUrls.get(tag);
        // A key that is present but mapped to null counts as missing and also yields an empty
        // string.
        if (media != null)
            return media;
        return "";
    }

    /**
     * This method returns the video url or an empty string
     *
     * @return videoUrl
     */
    public String getVideoTrailer() {
        return getMedia(KEY_MEDIA_URL_VIDEO_TRAILER);
    }

    /**
     * This method returns the logo image url or an empty string
     *
     * @return imageUrl
     */
    public String getLogo() {
        return getMedia(KEY_MEDIA_URL_LOGO);
    }

    /**
     * This method returns the carousel image url, or the banner image url if there is none
     *
     * @return imageUrl
     */
    public String getCarouselImage() {
        String media = getMedia(KEY_MEDIA_URL_CAROUSEL_IMAGE);
        // Fallback example: with no carouselImage entry, or one mapped to "", the bannerImage URL
        // is returned. If that is missing too, the result is "".
        return TextUtils.isEmpty(media) ? getBannerImage() : media;
    }

    /**
     * This method returns the background image url or an empty string
     *
     * @return imageUrl
     */
    public String getAmbianceUrl() {
        return getMedia(KEY_MEDIA_URL_AMBIANCE_URL);
    }

    /**
     * This method returns the banner image for the opened operation
     *
     * @return imageUrl
     */
    public String getBannerImage() {
        return getMedia(KEY_MEDIA_URL_BANNER);
    }

    /**
     * This method returns the banner image for the incoming operation
     * (one which is not opened yet)
     *
     * @return imageUrl
     */
    public String getBannerImageSoon() {
        return getMedia(KEY_MEDIA_URL_BANNER_SOON);
    }

    public String getOperationCode() {
        // Falls back to the numeric id when operationCode is null or empty; for example, id 4271
        // with no code gives "4271".
        return TextUtils.isEmpty(operationCode) ? String.valueOf(id) : operationCode;
    }

    public String getEndDate() {
        // The fixed literal compared here is treated the same as null, so callers get an empty
        // string for it; getBeginDate applies the same rule.
        if (endDate == null || "0001-01-01T00:00:00".equals(endDate))
            return "";
        return endDate;
    }

    public String getBeginDate() {
        if (beginDate == null || "0001-01-01T00:00:00".equals(beginDate))
            return "";
        return beginDate;
    }

    /**
     * Returns null when operationDetail is null or has no translations; otherwise it returns the
     * detail's own instance, not a copy.
     */
    public NewsletterTranslations getNewsletterTranslations() {
        if (this.operationDetail != null) {
            NewsletterTranslations translations = this.operationDetail.newsletterTranslations;
            if (translations != null) {
                return translations;
            }
        }
        return null;
    }

    public int getOperationTemplate() {
        // Template 1 is the default when there is no detail, which makes isVBIExtern false in that
        // case.
        return operationDetail != null ? operationDetail.template : 1;
    }

    public boolean isVBIExtern(){
        int template = getOperationTemplate();
        // True only for template values 5, 8 and 9; any other value, including the default 1,
        // gives false.
        return (template == 5 || template == 8 || template == 9);
    }

    public boolean isEligibleDiscountPrice() {
        // This getter and the next two return false instead of throwing when operationDetail is
        // null.
        return operationDetail != null && operationDetail.isEligibleDiscountPrice;
    }

    public boolean isEntertainmentSale() {
        return operationDetail != null && operationDetail.isFnac;
    }

    public boolean isQueueStockActive() {
        return operationDetail != null && operationDetail.isQueueStockActive;
    }
}
