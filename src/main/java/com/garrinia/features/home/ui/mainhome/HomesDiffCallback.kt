package com.garrinia.features.home.ui.mainhome

import androidx.recyclerview.widget.DiffUtil
import com.garrinia.features.home.presentation.model.HomeContent

internal class HomesDiffCallback(private val oldItems: List<HomeContent>, private val newItems: List<HomeContent>) : DiffUtil.Callback() {

    override fun d(): Int = newItems.size

    override fun e(): Int = oldItems.size

    /**
     * Items and contents both use full equality, so any changed field counts as a different item:
     * a remove plus insert, not a change.
     */
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
