package com.dornero.features.returns.returnsrevamp.presentation.common.manager

/**
 * Always returns a new mutable copy; the receiver list is never changed.
 */
operator fun <E> List<E>.plus(element: E) = toMutableList().apply { add(element) }

/**
 * Replaces every element equal to oldElement, not just the first, e.g. [a, b, a] with a to c gives
 * [c, b, c].
 */
fun <E> List<E>.replaceEach(oldElement: E, newElement: E) = map { if (it == oldElement) newElement else it }

/**
 * An index of -1 means no match and appends; otherwise every element equal to the one at that
 * index is replaced.
 */
fun <T> List<T>.replaceOrAppendAt(index: Int, element: T) = if (index == -1) this + element
else replaceEach(this[index], element)

// Replaces the first element matching the predicate, or appends the element when none matches
fun <T> List<T>.replaceOrAppend(element: T, indexOfPredicate: (T) -> Boolean) = replaceOrAppendAt(indexOfFirst(indexOfPredicate), element)
