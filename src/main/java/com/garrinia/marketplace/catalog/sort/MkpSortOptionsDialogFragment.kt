/*
 * Rebuilds the sort dialog's model from a Bundle written by SortOptions.toBundle, reading the same
 * keys.
 */
package com.garrinia.marketplace.catalog.sort

import android.os.Bundle
import com.garrinia.ui.common.sortdialog.CatalogSortDialogFragment
import com.garrinia.ui.common.sortdialog.SortMethod

internal class MkpSortOptionsDialogFragment : CatalogSortDialogFragment<String>() {

    override fun createModel(bundle: Bundle): SortOptions = bundle.run {
        val selected = getInt("selected")
        val labels = getCharSequenceArray("method_labels") ?: emptyArray()
        val keys = getStringArray("method_keys") ?: emptyArray()
        // This value goes into the SortOptions slot for defaultIndex.
        val top = getInt("distance_from_top")

        // Missing arrays become empty, and pairing stops at the shorter array, so extra labels or
        // keys are dropped instead of overflowing the index.
        val size = minOf(labels.size, keys.size)
        val sortMethods = (0 until size).map { i ->
            SortMethod(labels[i], keys[i])
        }
        SortOptions(sortMethods.toTypedArray(), selected, top)
    }
}
