package com.dornero.kawaui.viewgroups

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Serializes the state of the whole layout, including the states of its children, into its own
 * bundle and then restores the state of every child component from it, instead of letting each
 * child dispatch its own state.
 */
open class StateSavingConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Children are not thawed from the window-wide container here; their states come back from
     * this layout's own bundle in onRestoreInstanceState, which keeps two children with the same
     * id from overwriting each other.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Only this layout is frozen; children are saved into its bundle by onSaveInstanceState, so
     * they never write to the shared container under their own ids.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var parcelable = state
        // A state that is not a Bundle did not come from onSaveInstanceState below, so it is
        // passed straight to the superclass.
        if (parcelable is Bundle) {
            val sparseParcelableArray = parcelable.getSparseParcelableArray<Parcelable>(SPARSE_STATE_KEY)
            if (sparseParcelableArray != null) {
                restoreChildViewStates(sparseParcelableArray)
            }
            // Children are restored before the superclass state is unwrapped and applied.
            parcelable = parcelable.getParcelable(SUPER_STATE_KEY)
        }
        super.onRestoreInstanceState(parcelable)
    }

    override fun onSaveInstanceState(): Parcelable {
        // The superclass state and the children's states are kept under separate keys so that
        // restore can split them apart again.
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        bundle.putSparseParcelableArray(SPARSE_STATE_KEY, saveChildViewStates())
        return bundle
    }
}
