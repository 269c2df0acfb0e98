/*
 * Wraps a ProductPictureMedias set of URLs plus a video-thumbnail flag. The URL getters hand back
 * an empty string when no media object is attached. Equality compares both fields, and parcelling
 * writes the nested media object and then the flag as a byte.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductPicture implements Parcelable {

    public static final Creator<ProductPicture> CREATOR = new Creator<ProductPicture>() {

        public ProductPicture createFromParcel(Parcel parcel) {
            return new ProductPicture(parcel);
        }

        public ProductPicture[] newArray(int size) {
            return new ProductPicture[size];
        }
    };
    public ProductPictureMedias mediaUrls;
    public boolean isVideoThumbnail = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // ProductPicture.
        if (o == null || getClass() != o.getClass()) return false;

        final ProductPicture that = (ProductPicture) o;

        if (isVideoThumbnail != that.isVideoThumbnail) return false;
        return mediaUrls != null ? mediaUrls.equals(that.mediaUrls) : that.mediaUrls == null;
    }

    @Override
    public int hashCode() {
        // With mediaUrls null and the flag true this gives 31 * 0 + 1 = 1.
        return 31 * (mediaUrls != null ? mediaUrls.hashCode() : 0) + (isVideoThumbnail ? 1 : 0);
    }

    /**
     * Returns an empty string only when mediaUrls itself is null. A present media object with a
     * null viewer3D still yields null. The same holds for every getter below.
     */
    public String get3DViewerUrl() {
        return mediaUrls != null ? mediaUrls.viewer3D : "";
    }

    public String getLargeUrl() {
        return mediaUrls != null ? mediaUrls.largeUrl : "";
    }

    public String getMediumUrl() {
        return mediaUrls != null ? mediaUrls.mediumUrl : "";
    }

    public String getMiniatureUrl() {
        return mediaUrls != null ? mediaUrls.miniatureUrl : "";
    }

    public String getViewerUrl() {
        return mediaUrls != null ? mediaUrls.viewer : "";
    }

    public boolean isVideoThumbnail() {
        return isVideoThumbnail;
    }

    public void setIsVideoThumbnail(boolean isVideoThumbnail) {
        this.isVideoThumbnail = isVideoThumbnail;
    }

    /**
     * The nested object goes first and the flag byte second, matching the Parcel constructor.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(mediaUrls, flags);
        out.writeByte((byte) (isVideoThumbnail ? 1 : 0));
    }

    public int describeContents() {
        return 0;
    }

    public ProductPicture() {
    }

    public ProductPicture(Parcel parcel) {
        mediaUrls = parcel.readParcelable(ProductPictureMedias.class.getClassLoader());
        isVideoThumbnail = parcel.readByte() != 0;
    }
}
