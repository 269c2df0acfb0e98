/*
 * Shows the returns summary as a RecyclerView list with six kinds of row. Each SummaryItem
 * subclass maps to a number in getItemViewType; onCreateViewHolder inflates the matching binding
 * and holder for that number; onBindViewHolder then casts the item and fills the holder. The click
 * callbacks and userName given at construction go to the footer, drop point and header rows. The
 * numbers in getItemViewType and onCreateViewHolder must stay in step, or rows get the wrong
 * holder or creation throws.
 */
package com.dornero.features.returns.returnsrevamp.ui.summary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dornero.features.returns.returns.ui.databinding.HomePickupCommonItemBinding
import com.dornero.features.returns.returns.ui.databinding.RevampCommonProductItemBinding
import com.dornero.features.returns.returns.ui.databinding.RevampCommonTotalPriceItemBinding
import com.dornero.features.returns.returns.ui.databinding.SummaryFooterBinding
import com.dornero.features.returns.returns.ui.databinding.SummaryHeaderBinding
import com.dornero.features.returns.returns.ui.databinding.ViewDropPointBinding
import com.dornero.features.returns.returnsrevamp.presentation.summary.model.SummaryItem
import com.dornero.features.returns.returnsrevamp.ui.common.viewholder.DropPointViewHolder
import com.dornero.features.returns.returnsrevamp.ui.common.viewholder.HomePickupViewHolder
import com.dornero.features.returns.returnsrevamp.ui.common.viewholder.ProductViewHolder
import com.dornero.features.returns.returnsrevamp.ui.common.viewholder.TotalPriceViewHolder
import com.dornero.features.returns.returnsrevamp.ui.summary.adapter.viewholder.ActionsViewHolder
import com.dornero.features.returns.returnsrevamp.ui.summary.adapter.viewholder.ProductsTitleViewHolder

/**
 * The callbacks and userName are kept for the adapter's whole life and handed to every matching
 * holder on each bind, so changing them means building a new adapter.
 */
class SummaryAdapter(
    private val moreInfoTextOnClick: () -> Unit,
    private val carrierDetailsOnClick: (String) -> Unit,
    private val confirmationOnClick: () -> Unit,
    private val userName: String
) : ListAdapter<SummaryItem, ViewHolder>(SummaryItemDiffCallback()) {

    // View types: 1 header, 2 product, 3 total price, 4 footer, 5 home pick-up, 6 drop point
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SummaryItem.Header -> 1
        is SummaryItem.ProductItem -> 2
        is SummaryItem.TotalPrice -> 3
        is SummaryItem.Footer -> 4
        is SummaryItem.HomePickUp -> 5
        is SummaryItem.DropPoint -> 6
    }

    /**
     * Branches on the holder's type, not the item's type; the holder came from the view type of
     * this same position, so each cast holds. For example, a TotalPrice item gets type 3, so it
     * gets a TotalPriceViewHolder and the cast to TotalPrice succeeds.
     */
    @Suppress("CKI02")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The header and footer branches ignore the item's data and bind only constructor values.
        when (holder) {
            is ProductViewHolder -> {
                // After this statement the compiler treats item as ProductItem; a wrong type
                // throws ClassCastException here.
                item as SummaryItem.ProductItem
                holder.bind(item.product, item.hasSeparator)
            }
            is TotalPriceViewHolder -> holder.bindTotalPrice((item as SummaryItem.TotalPrice).totalPrice)
            is ActionsViewHolder -> holder.bindActions(
                moreInfoTextOnClick = moreInfoTextOnClick,
                confirmationOnClick = confirmationOnClick
            )
            is ProductsTitleViewHolder -> holder.bindUserName(userName)
            is HomePickupViewHolder -> holder.bind((item as SummaryItem.HomePickUp).homePickUpPresentation)
            is DropPointViewHolder -> holder.bind((item as SummaryItem.DropPoint).dropPointPresentation, carrierDetailsOnClick)
        }
    }

    /**
     * Runs once per recycled view, not per item, so nothing here may depend on the item's data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> {
                // attachToRoot is false because RecyclerView attaches the view itself; parent only
                // supplies layout params. The same holds for every branch below.
                val binder = SummaryHeaderBinding.inflate(layoutInflater, parent, false)
                ProductsTitleViewHolder(binder)
            }
            2 -> {
                val binder = RevampCommonProductItemBinding.inflate(layoutInflater, parent, false)
                ProductViewHolder(binder)
            }
            3 -> {
                val binder = RevampCommonTotalPriceItemBinding.inflate(layoutInflater, parent, false)
                TotalPriceViewHolder(binder)
            }
            4 -> {
                val binder = SummaryFooterBinding.inflate(layoutInflater, parent, false)
                ActionsViewHolder(binder)
            }
            5 -> {
                val homePickupBinding = HomePickupCommonItemBinding.inflate(layoutInflater, parent, false)
                HomePickupViewHolder(homePickupBinding)
            }
            // The carrier click callback is passed at bind time, not at creation.
            6 -> {
                val dropPointBinding = ViewDropPointBinding.inflate(layoutInflater, parent, false)
                DropPointViewHolder(dropPointBinding)
            }
            else -> throw IllegalArgumentException("ViewType value not predefined")
        }
    }
}
