/*
 * Describes one delivery detail as a format string plus a map of named string values. Instances
 * are compared by content and carried through Parcels inside CartDeliveryInfo. For the Parcel, the
 * map is flattened into two parallel string arrays and rebuilt into a HashMap on read.
 */
package com.garrinia.marketplace.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class DeliveryInfoLine implements Parcelable {
    public Map<String, String> values;
    public String format;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass, unlike instanceof, means an instance of a subclass is never
        // equal to an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        DeliveryInfoLine that = (DeliveryInfoLine) o;

        if (format != null ? !format.equals(that.format) : that.format != null)
            return false;
        return values != null ? values.equals(that.values) : that.values == null;
    }

    @Override
    public int hashCode() {
        int result = format != null ? format.hashCode() : 0;
        result = 31 * result + (values != null ? values.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both arrays share one length and one index i, so keys[i] stays paired with vals[i]. A
        // null map is written as two empty arrays.
        String[] keys = new String[values != null ? values.size() : 0];
        String[] vals = new String[keys.length];
        int i = 0;
        if (values != null) {
            for (Map.Entry<String, String> stringStringEntry : values.entrySet()) {
                keys[i] = stringStringEntry.getKey();
                vals[i] = stringStringEntry.getValue();
                i++;
            }
        }
        dest.writeStringArray(keys);
        dest.writeStringArray(vals);
        dest.writeString(this.format);
    }

    public DeliveryInfoLine() {
    }

    private DeliveryInfoLine(Parcel in) {
        String[] keys = in.createStringArray();
        String[] vals = in.createStringArray();

        // Sized to the key count. The keys came out of a map, so the puts meet no duplicates, and
        // a null map from the writer comes back as an empty map.
        this.values = new HashMap<>(keys.length);
        for (int i = 0; i < keys.length; i++) {
            this.values.put(keys[i], vals[i]);
        }

        this.format = in.readString();
    }

    public static final Parcelable.Creator<DeliveryInfoLine> CREATOR = new Parcelable.Creator<DeliveryInfoLine>() {
        @Override
        public DeliveryInfoLine createFromParcel(Parcel parcel) {
            return new DeliveryInfoLine(parcel);
        }

        @Override
        public DeliveryInfoLine[] newArray(int size) {
            return new DeliveryInfoLine[size];
        }
    };
}
