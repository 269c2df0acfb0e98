/*
 * One sort option: the text shown and the key it selects.
 */
package com.garrinia.ui.common.sortdialog

data class SortMethod<T>(val displayName: CharSequence, val key: T)
