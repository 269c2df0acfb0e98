/*
 * Compares two home lists for DiffUtil, using full equality to decide both whether two items are
 * the same home and whether their contents match.
 */
package com.garrinia.features.home.ui.mainhome

import androidx.recyclerview.widget.DiffUtil
import com.garrinia.features.home.presentation.model.HomeContent

internal class HomesDiffCallback(private val oldItems: List<HomeContent>, private val newItems: List<HomeContent>) : DiffUtil.Callback() {

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Because identity also uses equals, a home whose fields change is reported as removed and
        // reinserted rather than changed.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
