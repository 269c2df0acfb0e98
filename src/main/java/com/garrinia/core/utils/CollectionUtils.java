package com.garrinia.core.utils;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Null-safe collection and array helpers: a null collection or array counts as empty.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyList(@Nullable Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isEmptyArray(@Nullable Object[] array) {
        return array == null || array.length == 0;
    }

    public static int size(@Nullable Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int sizeOf(@Nullable Collection<?> collection) {
        return size(collection);
    }

    public static int lengthOf(@Nullable Object[] array) {
        return array == null ? 0 : array.length;
    }

    public static int totalSize(@Nullable Collection<?> first, @Nullable Collection<?> second) {
        return size(first) + size(second);
    }

    public static boolean hasMoreThan(@Nullable Object[] array, int count) {
        return lengthOf(array) > count;
    }

    public static boolean listHasIndex(@Nullable List<?> list, int index) {
        return index >= 0 && index < size(list);
    }

    public static <T> boolean arrayContains(@Nullable T[] array, T item) {
        return array != null && Arrays.asList(array).contains(item);
    }

    public static <T> boolean listContains(@Nullable Collection<T> collection, T item) {
        return collection != null && collection.contains(item);
    }

    /** True when the two collections share at least one element. */
    public static boolean containsAny(@Nullable Collection<?> collection, @Nullable Collection<?> candidates) {
        if (isEmpty(collection) || isEmpty(candidates)) return false;
        for (Object candidate : candidates) {
            if (collection.contains(candidate)) return true;
        }
        return false;
    }

    /** Index of the first element equal to value ignoring case, or -1. */
    public static int indexOfIgnoreCase(@Nullable String[] array, String value) {
        if (array == null) return -1;
        for (int i = 0; i < array.length; i++) {
            if (value.equalsIgnoreCase(array[i])) return i;
        }
        return -1;
    }

    /** Copies the parcelables into the typed array (which must be as long) and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T[] copyParcelables(T[] destination, Parcelable[] source) {
        for (int i = 0; i < source.length; i++) {
            destination[i] = (T) source[i];
        }
        return destination;
    }

    /** A copy of the collection as an ArrayList; null gives an empty list. */
    public static <T> ArrayList<T> toArrayList(@Nullable Collection<? extends T> collection) {
        return collection == null ? new ArrayList<>() : new ArrayList<>(collection);
    }

    /** Empties destination and fills it with the elements of source. */
    public static <T> void replaceContents(@Nullable Collection<? extends T> source, Collection<T> destination) {
        destination.clear();
        if (source != null) destination.addAll(source);
    }

    /** The integers from min to max, both included. */
    public static Integer[] range(int max, int min) {
        List<Integer> values = rangeList(max, min);
        return values.toArray(new Integer[0]);
    }

    public static List<Integer> rangeList(int max, int min) {
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            values.add(i);
        }
        return values;
    }
}
