/*
 * Lets DiffUtil compare two home list snapshots. Rows match by itemId, and a matched row counts as
 * unchanged only when the two elements are equal under equals.
 */
package com.garrinia.marketplace.home.adapter

import androidx.recyclerview.widget.DiffUtil
import com.garrinia.marketplace.home.model.HomeListElement

internal class HomeListDiffCallback constructor(
    private val oldList: List<HomeListElement>,
    private val newList: List<HomeListElement>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].itemId == newList[newItemPosition].itemId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Relies on each element's equals, so an element type without its own equals compares by
        // identity.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
