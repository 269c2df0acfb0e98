package com.garrinia.core.utils.kotlinx.lang

/** The index is the list's last one. */
fun <T> List<T>.isLastIndex(index: Int): Boolean = index == lastIndex
