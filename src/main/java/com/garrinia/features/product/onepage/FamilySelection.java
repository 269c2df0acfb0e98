/*
 * A Parcelable holding one int. writeToParcel writes the position and CREATOR reads it back into a
 * new instance. getPosition and the public field give the same value.
 */
package com.garrinia.features.product.onepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Position of the family chosen in the one-page spinner, saved with the fragment state.
 */
public class FamilySelection implements Parcelable {
    public static final Creator<FamilySelection> CREATOR =
            new Creator<FamilySelection>() {
                @Override
                public FamilySelection createFromParcel(Parcel parcel) {
                    // Reads the single int that writeToParcel wrote. A field added later must be
                    // read here in the order it is written below.
                    return new FamilySelection(parcel.readInt());
                }

                @Override
                public FamilySelection[] newArray(int size) {
                    return new FamilySelection[size];
                }
            };

    public final int position;

    public FamilySelection(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written. A parcel holding nothing more than one int restores the same
        // position, for example 2 back to 2.
        dest.writeInt(position);
    }
}
