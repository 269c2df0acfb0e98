/*
 * Groups one picture's URLs by size and viewer kind. Equality treats each field as null-or-equal,
 * and hashCode folds the same five fields. The parcel order is medium, large, viewer, viewer3D,
 * miniature, which differs from declaration order. The writer and the Parcel constructor use that
 * same sequence, and any new field must go into both.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductPictureMedias implements Parcelable {
    public static final Creator<ProductPictureMedias> CREATOR = new Creator<ProductPictureMedias>() {

        public ProductPictureMedias createFromParcel(Parcel parcel) {
            return new ProductPictureMedias(parcel);
        }

        public ProductPictureMedias[] newArray(int size) {
            return new ProductPictureMedias[size];
        }
    };

    public String mediumUrl;
    public String largeUrl;
    public String miniatureUrl;
    public String viewer3D;
    public String viewer;

    public ProductPictureMedias() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ProductPictureMedias that = (ProductPictureMedias) o;

        // Each test counts two nulls as equal and a null against a non-null as different, field by
        // field, stopping at the first mismatch.
        if (mediumUrl != null ? !mediumUrl.equals(that.mediumUrl)
                : that.mediumUrl != null) {
            return false;
        }
        if (largeUrl != null ? !largeUrl.equals(that.largeUrl) : that.largeUrl != null)
            return false;
        if (viewer != null ? !viewer.equals(that.viewer) : that.viewer != null)
            return false;
        if (viewer3D != null ? !viewer3D.equals(that.viewer3D)
                : that.viewer3D != null) {
            return false;
        }
        return miniatureUrl != null ? miniatureUrl.equals(that.miniatureUrl)
                : that.miniatureUrl == null;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual multiply-by-31 step. When all fields are null the result
        // is 0. When only mediumUrl is set, its hash is multiplied by 31 four times.
        int result = mediumUrl != null ? mediumUrl.hashCode() : 0;
        result = 31 * result + (largeUrl != null ? largeUrl.hashCode() : 0);
        result = 31 * result + (viewer != null ? viewer.hashCode() : 0);
        result = 31 * result + (viewer3D != null ? viewer3D.hashCode() : 0);
        result = 31 * result + (miniatureUrl != null ? miniatureUrl.hashCode() : 0);
        return result;
    }

    /**
     * This order is the wire format, and the Parcel constructor must read the same sequence.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mediumUrl);
        out.writeString(largeUrl);
        out.writeString(viewer);
        out.writeString(viewer3D);
        out.writeString(miniatureUrl);
    }

    public int describeContents() {
        return 0;
    }


    public ProductPictureMedias(Parcel parcel) {
        mediumUrl = parcel.readString();
        largeUrl = parcel.readString();
        viewer = parcel.readString();
        viewer3D = parcel.readString();
        miniatureUrl = parcel.readString();
    }
}
