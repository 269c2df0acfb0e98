/*
 * Feeds the outer list of return methods, which holds three row kinds: home pickup with an
 * address, home pickup without one, and a drop-point group. getItemViewType maps each item's
 * subtype to an int, and onCreateViewHolder maps that int back to the matching binding and holder.
 * onBindViewHolder then pairs holder and item by type and hands each holder the callbacks it
 * needs. The row list starts empty and is filled only through setItems, which must be called
 * before anything is shown.
 */
package com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.databinding.ViewDroppointMainBinding
import com.dornero.features.returns.returns.ui.databinding.ViewHomePickUpNoAddressBinding
import com.dornero.features.returns.returns.ui.databinding.ViewHomePickUpWithAddressBinding
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnMethodOption as ReturnTypeSelectionItem
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.viewholder.DropPointMainOptionViewHolder
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.viewholder.HomePickupOptionViewHolder
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.viewholder.HomePickupViewHolder

class ReturnTypeSelectionAdapter(
    private val listener: ReturnTypeSelectionListener,
    private val homePickupOptionWithAddressListener: HomePickupOptionWithAddressListener,
    private val homePickupOptionNoAddressListener: HomePickupOptionNoAddressListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list; setItems copies into it, so later changes to the caller's list
     * do not reach the adapter.
     */
    private val items = mutableListOf<ReturnTypeSelectionItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // This when is used as a value and has no else branch, so the compiler requires these
        // cases to cover every item subtype. Adding a subtype forces a new branch here.
        return when (items[position]) {
            is ReturnTypeSelectionItem.HomePickUpOption.HomePickUpOptionWithAddress -> TYPE_HOME_PICKUP_WITH_ADDRESS
            is ReturnTypeSelectionItem.HomePickUpOption.HomePickUpOptionNoAddress -> TYPE_HOME_PICKUP_NO_ADDRESS
            is ReturnTypeSelectionItem.DropPointList -> TYPE_DROP_POINT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Each branch needs both the holder and the item to match. A mismatched pair falls through
        // with nothing bound, and the recycled row keeps its old content and listeners.
        when {
            holder is HomePickupViewHolder && item is ReturnTypeSelectionItem.HomePickUpOption.HomePickUpOptionWithAddress ->
                holder.bind(item, listener::onItemClicked, homePickupOptionWithAddressListener)

            holder is HomePickupOptionViewHolder && item is ReturnTypeSelectionItem.HomePickUpOption.HomePickUpOptionNoAddress ->
                holder.bind(item, listener::onItemClicked, homePickupOptionNoAddressListener)

            holder is DropPointMainOptionViewHolder && item is ReturnTypeSelectionItem.DropPointList ->
                holder.bind(item, listener::onItemClicked, listener::onLinkClicked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HOME_PICKUP_WITH_ADDRESS -> {
                val binding = ViewHomePickUpWithAddressBinding.inflate(inflater, parent, false)
                HomePickupViewHolder(binding)
            }

            TYPE_HOME_PICKUP_NO_ADDRESS -> {
                val binding = ViewHomePickUpNoAddressBinding.inflate(inflater, parent, false)
                HomePickupOptionViewHolder(binding)
            }

            TYPE_DROP_POINT -> {
                val binding = ViewDroppointMainBinding.inflate(inflater, parent, false)
                DropPointMainOptionViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * The backing list is replaced wholesale, so the whole data set is reported changed, whatever
     * the old and new sizes.
     */
    internal fun setItems(itemList: List<ReturnTypeSelectionItem>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * The values only have to be distinct. They are round-tripped between getItemViewType and
         * onCreateViewHolder and mean nothing else.
         */
        private const val TYPE_HOME_PICKUP_WITH_ADDRESS = 1

        private const val TYPE_HOME_PICKUP_NO_ADDRESS = 2

        private const val TYPE_DROP_POINT = 3
    }
}
