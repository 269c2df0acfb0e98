/*
 * Adds page content to a product family, namely catch phrases, option settings, a highlight title,
 * a string-to-URL media map and a list of ProductMedia. These travel after the base fields in the
 * same parcel. writeToParcel calls the base writer first, and the Parcel constructor reads the
 * base fields through super before readFromParcel picks up this class's fields in the matching
 * order.
 */
package com.garrinia.ws.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFamilyOnePage extends ProductFamily {

    public static final String MEDIA_HIGHLIGHT = "highlightPicture";
    public static final String MEDIA_OPTION_ICON = "optionIcon";

    /**
     * Its own CREATOR is needed so that unparcelling yields this subclass and the extra fields are
     * read, rather than only the base fields.
     */
    public static final Creator<ProductFamilyOnePage> CREATOR = new Creator<ProductFamilyOnePage>() {

        public ProductFamilyOnePage createFromParcel(Parcel parcel) {
            return new ProductFamilyOnePage(parcel);
        }

        public ProductFamilyOnePage[] newArray(int size) {
            return new ProductFamilyOnePage[size];
        }
    };
    public String[] catchPhrases;
    public int optionType;
    public String optionText;
    public String highLightTitle;
    public HashMap<String, String> mediaUrls;
    public List<ProductMedia> medias;
    public int onepageType;

    /**
     * onepageType starts at 1, and both collections start empty so writeToParcel can size them
     * without a null.
     */
    public ProductFamilyOnePage() {
        onepageType = 1;
        optionType = 0;
        mediaUrls = new HashMap<>();
        medias = new ArrayList<>();
    }

    /**
     * Called only after super(parcel) has consumed every base field. The mediaUrls block is read
     * as a count followed by key/value pairs, mirroring the writer.
     */
    private void readFromParcel(Parcel parcel) {
        catchPhrases = parcel.createStringArray();
        int size = parcel.readInt();
        mediaUrls = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = parcel.readString();
            String value = parcel.readString();
            mediaUrls.put(key, value);
        }
        highLightTitle = parcel.readString();
        optionType = parcel.readInt();
        optionText = parcel.readString();
        onepageType = parcel.readInt();
        medias = new ArrayList<>();
        // The list is read back into a fresh ArrayList using ProductMedia's class loader, so its
        // elements must be of a type that loader can resolve.
        parcel.readList(medias, ProductMedia.class.getClassLoader());
    }

    public void writeToParcel(Parcel out, int flags) {
        // The base fields must come first because the Parcel constructor reads them first through
        // super.
        super.writeToParcel(out, flags);
        out.writeStringArray(catchPhrases);
        int size = mediaUrls.size();
        out.writeInt(size);
        if (size > 0) {
            for (Map.Entry<String, String> entry : mediaUrls.entrySet()) {
                out.writeString(entry.getKey());
                out.writeString(entry.getValue());
            }
        }
        out.writeString(highLightTitle);
        out.writeInt(optionType);
        out.writeString(optionText);
        out.writeInt(onepageType);
        // writeList stores each element with its type, which readList resolves on the way back.
        out.writeList(medias);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ProductFamilyOnePage(Parcel parcel) {
        super(parcel);
        readFromParcel(parcel);
    }

}
