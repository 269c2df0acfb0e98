/*
 * Writes maps of typed arrays and lists of integers into a Parcel and reads them back, with each
 * write and read pair using the same layout: a count, then the entries in order. A reader must be
 * called at the same point in the parcel as its writer, since Parcel stores no field names.
 */
package com.garrinia.core.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parcels the collections that Parcel has no method for. Null is written as a size of -1 and
 * read back as null.
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static <T extends Parcelable> void writeTypedArrayMap(Map<String, T[]> map, Parcel dest, int flags) {
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        // The layout is the entry count, then for each entry the key string followed by its typed
        // array; an empty map writes only 0.
        dest.writeInt(map.size());
        for (Map.Entry<String, T[]> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeTypedArray(entry.getValue(), flags);
        }
    }

    public static <T extends Parcelable> HashMap<String, T[]> readTypedArrayMap(Parcelable.Creator<T> creator, Parcel in) {
        int size = in.readInt();
        if (size < 0) return null;
        HashMap<String, T[]> map = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            map.put(key, in.createTypedArray(creator));
        }
        return map;
    }

    public static void writeIntegerList(List<Integer> list, Parcel dest) {
        if (list == null) {
            dest.writeInt(-1);
            return;
        }
        // A list [3, 7] is written as 2, 3, 7, while a null list is written as -1 alone.
        dest.writeInt(list.size());
        for (Integer value : list) {
            dest.writeInt(value);
        }
    }

    public static ArrayList<Integer> readIntegerList(Parcel in) {
        int size = in.readInt();
        if (size < 0) return null;
        ArrayList<Integer> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(in.readInt());
        }
        return list;
    }
}
