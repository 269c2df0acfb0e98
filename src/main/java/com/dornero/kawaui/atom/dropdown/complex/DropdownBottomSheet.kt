/*
 * A bottom sheet dialog that lists items in a RecyclerView through DropdownItemAdapter. The
 * adapter is created with the dialog, so items and the click handler can be supplied before
 * onCreate builds the views. A title applied before onCreate is held and shown once the views
 * exist. The binding is dropped when the dialog leaves the window.
 */
package com.dornero.kawaui.atom.dropdown.complex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dornero.kawaui.databinding.DropdownBottomSheetLayoutBinding

class DropdownBottomSheet<T : ComplexKawaUiDropDownItem>(
  context: Context,
  @StyleRes theme: Int,
  @LayoutRes private val layoutId: Int
) : BottomSheetDialog(context, theme) {

  private var binding: DropdownBottomSheetLayoutBinding? = null

  private val dropdownBottomSheetAdapter = DropdownItemAdapter<T>(layoutId)

  private var pendingTitle: CharSequence? = null

  /**
   * This flag and pendingTitle carry a title applied before onCreate into onCreate.
   */
  private var hasPendingTitle: Boolean = false

  var maxVisibleRows = Int.MAX_VALUE

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.binding = DropdownBottomSheetLayoutBinding.inflate(LayoutInflater.from(context)).also { binding ->
      setContentView(binding.root)
    }
    // The dialog window is stretched to the full screen size.
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    binding?.recyclerView?.let { recyclerView ->
      recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
      recyclerView.adapter = dropdownBottomSheetAdapter
      // maxVisibleRows is read only here, so setting it after onCreate does not reach the list.
      recyclerView.maxVisibleRows = maxVisibleRows
    }
    if (hasPendingTitle) {
      binding?.title?.isVisible = true
      binding?.title?.text = pendingTitle
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    binding = null
  }

  override fun onStart() {
    super.onStart()
    // Each start opens the sheet fully expanded instead of in a collapsed state.
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
  }

  /**
   * Returns an empty list until items have been submitted.
   */
  fun getItems(): List<T> = dropdownBottomSheetAdapter.currentList

  fun applyTitle(title: CharSequence?) {
    binding?.run {
      this.title.isVisible = true
      this.title.text = title
    } ?: run {
      hasPendingTitle = true
    }
    pendingTitle = title
  }

  private var itemClickListener: ((T) -> Unit)? = null

  fun setItemClickListener(listener: (T) -> Unit) {
    dropdownBottomSheetAdapter.setItemClickListener(listener)
    this.itemClickListener = listener
  }

  /**
   * ListAdapter diffs the new list against the current one using ItemDiffCallback.
   */
  fun submitItems(items: List<T>) {
    dropdownBottomSheetAdapter.submitList(items)
  }
}
