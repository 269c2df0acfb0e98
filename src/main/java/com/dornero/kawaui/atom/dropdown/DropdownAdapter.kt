/*
 * Displays a list of strings as clickable rows, diffing updates with DropdownDiffCallback. The
 * click callback is read from the adapter when a row is bound and passed into its holder. Each row
 * hides its separator when its text matches the last entry of the current list.
 */
package com.dornero.kawaui.atom.dropdown

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.databinding.DropdownBottomSheetItemBinding

class DropdownAdapter :
    ListAdapter<String, DropdownAdapter.DropdownViewHolder>(DropdownDiffCallback()) {

    /**
     * Captured per row at bind time, so a new value reaches only rows bound afterwards.
     */
    var onItemClicked: ((item: String) -> Unit)? = null

    override fun onBindViewHolder(holder: DropdownViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownViewHolder {
        return DropdownViewHolder(
            DropdownBottomSheetItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class DropdownViewHolder(
        val binding: DropdownBottomSheetItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, listener: ((item: String) -> Unit)?) {
            updateVisibility(item)
            binding.textView.text = item
            itemView.setOnClickListener {
                listener?.invoke(item)
            }
        }

        private fun updateVisibility(item: String) {
            // Compares text rather than position, so with [A, B, A] both A rows hide their
            // separator.
            if (currentList.containsItem(item)) {
                binding.separator.visibility = View.GONE
            } else {
                binding.separator.visibility = View.VISIBLE
            }
        }

        private fun <T> List<T>.containsItem(item: T) = last() == item
    }
}
