/*
 * Shows Sorting options as radio-button rows in a RecyclerView and reports which sort order was
 * tapped. ListAdapter diffs each submitted list with SortingDiffCallback. Each bind sets the row
 * background from the item's isSelected flag, sets the text and checked state, and wires a click
 * that passes the item's sortType to the listener given to setClickListener.
 */
package com.dornero.catalog.sort

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornero.catalog.sort.R
import com.dornero.catalog.sort.databinding.ItemSortBinding
import com.dornero.catalog.sort.presentation.Sorting
import com.dornero.flashsales.core.entity.SortOrder

internal class SortingAdapter : ListAdapter<Sorting, SortingAdapter.SortingViewHolder>(
    SortingDiffCallback()
) {

    /**
     * Stays null until setClickListener is called; the holder invokes it with a safe call, so taps
     * before then do nothing.
     */
    private var clickListener: ((sortOrder: SortOrder) -> Unit)? = null

    fun setClickListener(listener: (sortOrder: SortOrder) -> Unit) {
        clickListener = listener
    }

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
        val sorting = getItem(position)

        // The listener is read when the row is bound, so a row bound before setClickListener keeps
        // a null listener until it is bound again.
        holder.bind(sorting, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSortBinding.inflate(inflater, parent, false)
        return SortingViewHolder(binding)
    }

    class SortingViewHolder(val binding: ItemSortBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sorting: Sorting, itemClickListener: ((sortOder: SortOrder) -> Unit)?) {
            binding.sortRadioButton.apply {
                highlight(sorting.isSelected)
                text = sorting.name
                isChecked = sorting.isSelected
                setOnClickListener {
                    onRadioClicked(itemClickListener, sorting, it)
                }
            }
        }

        private fun onRadioClicked(itemClickListener: ((sortOder: SortOrder) -> Unit)?, sorting: Sorting, view: View) {
            itemClickListener?.invoke(sorting.sortType)
        }

        /**
         * Selected rows get the gray_lighter color and all other rows get white, so selection
         * shows through the background as well as the radio check.
         */
        private fun highlight(selected: Boolean) {
            val context: Context = itemView.context
            val color: Int =
                ContextCompat.getColor(context, if (selected) R.color.gray_lighter else R.color.white)
            itemView.setBackgroundColor(color)
        }
    }
}
