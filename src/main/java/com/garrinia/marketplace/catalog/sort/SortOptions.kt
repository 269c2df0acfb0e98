/*
 * Holds the sort dialog model and saves it into a Bundle. Labels and keys are written as two
 * parallel arrays in the same order, so the fragment can pair them back by index.
 */
package com.garrinia.marketplace.catalog.sort

import android.os.Bundle
import com.garrinia.ui.common.sortdialog.SortDialog
import com.garrinia.ui.common.sortdialog.SortMethod

internal class SortOptions(
    sortMethods: Array<SortMethod<String>>,
    selectedIndex: Int,
    defaultIndex: Int
) : SortDialog.SortModel<String>(sortMethods, selectedIndex, defaultIndex) {

    fun toBundle() = Bundle().apply {
        putInt("selected", selectedIndex)
        putCharSequenceArray(
            "method_labels",
            sortMethods.map { sm -> sm.displayName }.toTypedArray()
        )
        putStringArray(
            "method_keys",
            sortMethods.map { sm -> sm.key }.toTypedArray()
        )
        // defaultIndex is stored under distance_from_top, which the fragment reads back into the
        // same position.
        putInt("distance_from_top", defaultIndex)
    }
}
