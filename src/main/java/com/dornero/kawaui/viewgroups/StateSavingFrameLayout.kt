/*
 * Keeps the saved states of all children inside this layout's own state. onSaveInstanceState
 * stores the superclass state and a SparseArray filled by saveChildViewStates in one Bundle.
 * onRestoreInstanceState splits that Bundle again and restores the children before the superclass.
 */
package com.dornero.kawaui.viewgroups

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.FrameLayout

open class StateSavingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Only this view reads the container; its children are restored from its Bundle inside
        // onRestoreInstanceState.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var parcelable = state
        // A null or non-Bundle state reaches the superclass unchanged, and no child is restored.
        if (parcelable is Bundle) {
            val sparseParcelableArray = parcelable.getSparseParcelableArray<Parcelable>(SPARSE_STATE_KEY)
            if (sparseParcelableArray != null) {
                restoreChildViewStates(sparseParcelableArray)
            }
            parcelable = parcelable.getParcelable(SUPER_STATE_KEY)
        }
        super.onRestoreInstanceState(parcelable)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        bundle.putSparseParcelableArray(SPARSE_STATE_KEY, saveChildViewStates())
        return bundle
    }
}
