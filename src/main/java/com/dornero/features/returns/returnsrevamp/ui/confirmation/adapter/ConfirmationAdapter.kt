/*
 * Feeds the return confirmation screen's RecyclerView from a list of ConfirmationItem values,
 * which ConfirmationDiffCallback diffs when a new list is submitted. getItemViewType maps each
 * item subclass to one integer view type from the companion object. onCreateViewHolder turns that
 * type into the matching inflated binding and holder. onBindViewHolder then casts the item back to
 * the subclass that holder expects and passes it data plus the click callbacks given to the
 * constructor. The three methods must agree on this pairing, or a ClassCastException is thrown at
 * bind time.
 */
package com.dornero.features.returns.returnsrevamp.ui.confirmation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.common.viewholder.CommonViewHolder
import com.dornero.features.returns.returns.ui.databinding.ConfirmationFooterBinding
import com.dornero.features.returns.returns.ui.databinding.HomePickupCommonItemBinding
import com.dornero.features.returns.returns.ui.databinding.ProductHeaderItemBinding
import com.dornero.features.returns.returns.ui.databinding.ReturnStatusItemBinding
import com.dornero.features.returns.returns.ui.databinding.RevampCommonProductItemBinding
import com.dornero.features.returns.returns.ui.databinding.RevampCommonTotalPriceItemBinding
import com.dornero.features.returns.returns.ui.databinding.ViewDropPointBinding
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.model.ConfirmationItem
import com.dornero.features.returns.returnsrevamp.ui.common.viewholder.DropPointViewHolder
import com.dornero.features.returns.returnsrevamp.ui.common.viewholder.HomePickupViewHolder
import com.dornero.features.returns.returnsrevamp.ui.common.viewholder.ProductViewHolder
import com.dornero.features.returns.returnsrevamp.ui.common.viewholder.TotalPriceViewHolder
import com.dornero.features.returns.returnsrevamp.ui.confirmation.ConfirmationDiffCallback
import com.dornero.features.returns.returnsrevamp.ui.confirmation.viewholder.ButtonsViewHolder
import com.dornero.features.returns.returnsrevamp.ui.confirmation.viewholder.ReturnStateViewHolder
import com.dornero.vpcore.app.App

/**
 * The click callbacks are held here and passed on at bind time, so every holder of one type shares
 * the same lambdas; app is only handed to ReturnStateViewHolder.
 */
internal class ConfirmationAdapter(
    private val myOrdersOnClick: () -> Unit,
    private val carrierDetailsClick: (dropPointId: String) -> Unit,
    private val moreInfoTextOnClick: () -> Unit,
    private val downloadOnClick: () -> Unit,
    private val app: App
) : ListAdapter<ConfirmationItem, RecyclerView.ViewHolder>(ConfirmationDiffCallback()) {

    /**
     * The when has no else, so it compiles only while it covers every ConfirmationItem subtype.
     * Adding a subtype forces a new view type here and a matching branch in onCreateViewHolder,
     * whose else would otherwise throw. For example, a DividerItem yields 4, which builds a
     * CommonViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ConfirmationItem.LabelAttributionItem -> LABEL_ATTRIBUTION_ITEM
        is ConfirmationItem.HomePickupItem -> HOME_PICKUP_ITEM
        is ConfirmationItem.DropPointItem -> DROP_POINT_ITEM
        is ConfirmationItem.DividerItem -> DIVIDER_ITEM
        is ConfirmationItem.ProductItem -> PRODUCT_ITEM
        is ConfirmationItem.TotalPrice -> TOTAL_PRICE_ITEM
        is ConfirmationItem.SpacerItem -> SPACER_ITEM
    }

    /**
     * This is called for new and recycled holders alike, so whatever a holder's bind does must
     * fully overwrite what the previous item left behind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatches on the holder's class rather than the item. Each cast is valid only because
        // onCreateViewHolder built that holder for this same item's view type. CommonViewHolder,
        // used for DividerItem, has no branch, so dividers show their layout with nothing bound.
        when (holder) {
            is ReturnStateViewHolder -> holder.bind(
                returnState = item as ConfirmationItem.LabelAttributionItem,
                downloadTicketOnClick = downloadOnClick
            )

            is HomePickupViewHolder -> holder.bind(item = (item as ConfirmationItem.HomePickupItem).homePickUpPresentation)

            is DropPointViewHolder -> holder.bind(
                item = (item as ConfirmationItem.DropPointItem).dropPointPresentation,
                carrierDetailsOnClick = carrierDetailsClick
            )

            is ProductViewHolder -> holder.bind(
                product = (item as ConfirmationItem.ProductItem).product,
                isLastItem = item.hasSeparator
            )

            is TotalPriceViewHolder -> holder.bindTotalPrice(totalPrice = (item as ConfirmationItem.TotalPrice).totalMoneyToRepay)

            is ButtonsViewHolder -> holder.bind(
                myOrdersOnClick = myOrdersOnClick,
                moreInfoTextOnClick = moreInfoTextOnClick
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context, so inflated views pick up its theme. Each
        // binding is inflated with attachToParent false because RecyclerView attaches the holder's
        // root itself.
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            LABEL_ATTRIBUTION_ITEM -> {
                val binding = ReturnStatusItemBinding.inflate(layoutInflater, parent, false)
                ReturnStateViewHolder(binding, app)
            }

            HOME_PICKUP_ITEM -> {
                val binding = HomePickupCommonItemBinding.inflate(layoutInflater, parent, false)
                HomePickupViewHolder(binding)
            }

            DROP_POINT_ITEM -> {
                val binding = ViewDropPointBinding.inflate(layoutInflater, parent, false)
                DropPointViewHolder(binding)
            }

            DIVIDER_ITEM -> {
                val view = ProductHeaderItemBinding.inflate(layoutInflater, parent, false).root
                CommonViewHolder(view)
            }

            PRODUCT_ITEM -> {
                val binding = RevampCommonProductItemBinding.inflate(layoutInflater, parent, false)
                ProductViewHolder(binding)
            }

            TOTAL_PRICE_ITEM -> {
                val binding = RevampCommonTotalPriceItemBinding.inflate(layoutInflater, parent, false)
                TotalPriceViewHolder(binding)
            }

            // SPACER_ITEM builds the footer layout with the my-orders and more-info controls,
            // which onBindViewHolder wires up through ButtonsViewHolder.
            SPACER_ITEM -> {
                val binding = ConfirmationFooterBinding.inflate(layoutInflater, parent, false)
                ButtonsViewHolder(binding)
            }

            else -> throw IllegalArgumentException("ViewType value not predefined")
        }
    }

    /**
     * These are the view type ids returned by getItemViewType and read back in onCreateViewHolder.
     * They must stay distinct, because RecyclerView pools recycled holders by this value.
     */
    companion object {
        const val LABEL_ATTRIBUTION_ITEM = 1
        const val HOME_PICKUP_ITEM = 2
        const val DROP_POINT_ITEM = 3
        const val DIVIDER_ITEM = 4
        const val PRODUCT_ITEM = 5
        const val TOTAL_PRICE_ITEM = 6
        const val SPACER_ITEM = 7
    }

}
