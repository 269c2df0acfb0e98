/*
 * Shows the drop-point options of one drop-point group as rows of a nested list, over a list that
 * is fixed when the adapter is built. Each row gets the shared click listener, and a flag marking
 * the final position so that only that row drops its separator.
 */
package com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.databinding.ViewDroppointChildOptionBinding
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnMethodOption as ReturnTypeSelectionItem
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.viewholder.DropPointClickListener
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.viewholder.DropPointViewHolder

internal class DropPointOptionAdapter(
    private val itemList: List<ReturnTypeSelectionItem.DropPointOption>,
    private val listener: DropPointClickListener
) : RecyclerView.Adapter<DropPointViewHolder>() {

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: DropPointViewHolder, position: Int) {
        // The third argument is true only for the last index, so the separator line is hidden
        // under the final row alone; with one item, that item is both first and last.
        holder.bind(itemList[position], listener, position == itemList.lastIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropPointViewHolder {
        val binding = ViewDroppointChildOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DropPointViewHolder(binding)
    }
}
