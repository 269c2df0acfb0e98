package com.dornero.sales.catalog.filter.presentation

/**
 * Splits this list into two new lists at the specified index [atIndex], where the first of the resulting lists
 * contains elements from the index `0` up to but excluding the element originally at the index [atIndex],
 * and the second contains the rest of the elements from the list starting at the same index [atIndex].
 *
 * @throws IllegalArgumentException if [atIndex] is less than zero.
 */
fun <T> List<T>.splitAt(atIndex: Int): Pair<List<T>, List<T>> {
    // A negative index has no meaning here; indexes past the end are allowed and yield an empty
    // second list.
    require(atIndex >= 0) { "Requested split at index $atIndex is less than zero." }
    return when {
        // Returns a copy rather than this, so the first-list-empty case never hands out the
        // caller's list.
        atIndex == 0 -> emptyList<T>() to this.toList()
        // Here the original list itself is returned; the else branch returns subList views backed
        // by it.
        atIndex >= size -> this to emptyList<T>()
        else -> this.subList(0, atIndex) to this.subList(atIndex, size)
    }
}
