package com.dornero.flashsales.productdetails.presentation;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListRotationKt {

    /**
     * Returns the elements after the first one matching [pivot], followed by the elements before it.
     * The matching element itself is not part of the result.
     * If no element matches, the original list is returned.
     *
     * @param pivot The predicate selecting the element where the rotation occurs.
     */
    public static final <T> List<T> rotateAfterMatch(List<? extends T> receiver, Function1<? super T, Boolean> pivot) {
        // Stays at -1 unless an element matches, and that value tells the later check that no
        // rotation is needed.
        int pivotIndex = -1;

        Iterator<? extends T> iterator = receiver.iterator();
        int index = 0;

        while (iterator.hasNext()) {
            // Only the first match is used, so later elements that also match stay in the result.
            if (pivot.invoke(iterator.next())) {
                pivotIndex = index;
                break;
            }

            index++;
        }

        // Pivot not found.
        if (pivotIndex < 0) {
            // The same list object is returned, not a copy, so changes made through the result
            // also change the input.
            return (List<T>) receiver;
        }

        // Pivot found.
        List<? extends T> afterPivot = receiver.subList(pivotIndex + 1, receiver.size());
        List<? extends T> beforePivot = receiver.subList(0, pivotIndex);

        // When the pivot is the last element, afterPivot is empty and the result is only the
        // elements before it.
        return CollectionsKt.plus(afterPivot, beforePivot);

    }

    /**
     * Delegates to rotateAfterMatch, so both methods give the same result for the same arguments.
     */
    public static final List rotateAfter(List receiver, Function1 pivot) {
        return rotateAfterMatch(receiver, pivot);
    }
}
