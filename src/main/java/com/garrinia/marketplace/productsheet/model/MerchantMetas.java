/*
 * Parcelable description of a merchant: a numeric id, image, name, description and links to the
 * about and terms pages, including a PDF terms link. The seven fields are written in a fixed order
 * and read back in the same order by the Parcel constructor, so adding a field means changing both
 * places in step.
 */
package com.garrinia.marketplace.productsheet.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class MerchantMetas implements Parcelable {

    public int id;

    public String imageUrl;

    public String name;

    public String description;

    public String aboutUrl;

    public String termsUrl;

    public String termsPdfUrl;

    /**
     * Leaves every string null and the id at zero until the caller fills them.
     */
    @SuppressWarnings("unused")
    public MerchantMetas() {
        // Default constructor
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first as an int, so readInt must also stay first on the reading side.
        dest.writeInt(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.aboutUrl);
        dest.writeString(this.termsUrl);
        dest.writeString(this.termsPdfUrl);
    }

    public MerchantMetas(Parcel in) {
        this.id = in.readInt();
        this.imageUrl = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.aboutUrl = in.readString();
        this.termsUrl = in.readString();
        this.termsPdfUrl = in.readString();
    }

    public static final Parcelable.Creator<MerchantMetas> CREATOR = new Parcelable.Creator<MerchantMetas>() {
        @Override
        public MerchantMetas createFromParcel(Parcel source) {
            return new MerchantMetas(source);
        }

        @Override
        public MerchantMetas[] newArray(int size) {
            return new MerchantMetas[size];
        }
    };
}
