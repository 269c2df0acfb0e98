/*
 * Lets ListAdapter match rows by uniqueIdentifier and redraw a matched row only when the two items
 * are not equal.
 */
package com.dornero.kawaui.atom.dropdown.complex

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<T : ComplexKawaUiDropDownItem> : DiffUtil.ItemCallback<T>() {
  override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
    oldItem.uniqueIdentifier == newItem.uniqueIdentifier

  override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
