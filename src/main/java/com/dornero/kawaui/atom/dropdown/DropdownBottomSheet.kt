/*
 * Shows a titled list of strings in a full-window bottom sheet dialog that opens expanded. Items
 * and the click callback go straight to a DropdownAdapter. The title and row limit are kept as
 * fields until onCreate inflates the layout. A title set before the view exists raises a pending
 * flag that onCreate resolves. Detaching from the window drops the binding, so later title changes
 * go back to pending.
 */
package com.dornero.kawaui.atom.dropdown

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dornero.kawaui.databinding.DropdownBottomSheetLayoutBinding

class DropdownBottomSheet(
    context: Context,
    theme: Int,
) : BottomSheetDialog(context, theme) {

    private val adapter = DropdownAdapter()
    /**
     * Read only in onCreate, so it must be set before the dialog is first shown.
     */
    var maxVisibleRows = Integer.MAX_VALUE
    var onItemClicked: ((item: String) -> Unit)? = null
        set(value) {
            adapter.onItemClicked = value
            field = value
        }
    var titleText: CharSequence? = null
        set(value) {
            binding?.title?.apply {
                visibility = View.VISIBLE
                text = value
            } ?: run { titlePending = true }
            field = value
        }
    /**
     * Whatever list the adapter currently holds, read back when the owning view saves its state.
     */
    val currentItems: List<String>
        get() = adapter.currentList
    private var binding: DropdownBottomSheetLayoutBinding? = null
    private var titlePending: Boolean = false

    fun setItems(items: List<String>) {
        adapter.submitList(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DropdownBottomSheetLayoutBinding.inflate(LayoutInflater.from(context)).apply {
            setContentView(root)
        }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DropdownBottomSheet.adapter
            maxVisibleRows = this@DropdownBottomSheet.maxVisibleRows
        }
        if (titlePending) {
            binding?.title?.apply {
                visibility = View.VISIBLE
                text = titleText
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Opens fully expanded rather than at the peek height.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
