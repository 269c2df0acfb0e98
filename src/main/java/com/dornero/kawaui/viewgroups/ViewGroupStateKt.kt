/*
 * Moves child view states between a view group and one SparseArray, which each direct child and
 * its descendants fill or read by their view ids; the two keys name the Bundle entries the layouts
 * use.
 */
package com.dornero.kawaui.viewgroups

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.view.children

internal const val SPARSE_STATE_KEY = "SPARSE_STATE_KEY"
internal const val SUPER_STATE_KEY = "SUPER_STATE_KEY"

internal fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
    this.children.forEach {
        it.restoreHierarchyState(childViewStates)
    }
}

fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> {
    val sparseParcelableArray = SparseArray<Parcelable>()
    this.children.forEach {
        it.saveHierarchyState(sparseParcelableArray)
    }
    return sparseParcelableArray
}
