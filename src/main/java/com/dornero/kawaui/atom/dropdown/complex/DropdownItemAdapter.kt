/*
 * A RecyclerView adapter that inflates every row from the layout it is given and lets each item
 * bind its own views through onBind. A click on a row passes that row's item to the stored
 * listener. ListAdapter uses ItemDiffCallback to compute updates when a new list is submitted.
 */
package com.dornero.kawaui.atom.dropdown.complex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.R

class DropdownItemAdapter<T : ComplexKawaUiDropDownItem>(
  @LayoutRes private val layoutId: Int
) : ListAdapter<T, DropdownItemAdapter<T>.ItemViewHolder>(ItemDiffCallback()) {

  inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(complexItem: T, itemClickListener: ((T) -> Unit)?) {
      updateSeparatorVisibility(complexItem)
      itemView.setOnClickListener { itemClickListener?.invoke(complexItem) }
      complexItem.onBind(view)
    }

    private fun updateSeparatorVisibility(complexItem: T) {

      val separator: View? = view.findViewById(R.id.separator)
      // Only a row whose item equals the first list item hides its separator; in [a, b, c], row a
      // hides it while b and c show it.
      if (currentList.containsItem(complexItem)) separator?.visibility = View.GONE
      else separator?.visibility = View.VISIBLE
    }

    private fun <R> List<R>.containsItem(item: R): Boolean = firstOrNull() == item
  }

  private var itemClickListener: ((T) -> Unit)? = null

  /**
   * Rows read the listener when they are bound, so a change reaches rows already on screen only
   * after they are bound again.
   */
  fun setItemClickListener(listener: ((T) -> Unit)?) {
    itemClickListener = listener
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    holder.bind(getItem(position), itemClickListener)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    return ItemViewHolder(view)
  }
}
