/*
 * Shows brand rows in a RecyclerView, each with a name and an unregister button that reports the
 * row's brandId to deleteListener. submitItems swaps the whole list. A shared ViewBinderHelper
 * keeps each row's swipe-reveal state, keyed by brandId, and lets only one row be open at a time.
 */
package com.dornero.features.account.communication.brands

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.dornero.features.account.databinding.ItemBrandAlertBinding
import kotlinx.android.extensions.LayoutContainer

internal class BrandAlertsAdapter: RecyclerView.Adapter<BrandAlertsAdapter.BrandViewHolder>() {

    val viewBinderHelper = ViewBinderHelper()

    init {
        viewBinderHelper.setOpenOnlyOne(true)
    }

    /**
     * Only submitItems replaces this list, and it is never changed in place.
     */
    private var items = emptyList<BrandListItem>()
    var deleteListener: (Int) -> Unit = {}


    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        holder.bind(items[position], deleteListener)
        // The swipe state is keyed by the brandId string rather than the position, so an open row
        // stays tied to its brand when rows shift.
        viewBinderHelper.bind(holder.binding.root, items[position].brandId.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val binding = ItemBrandAlertBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return BrandViewHolder(binding)
    }

    fun submitItems(value: List<BrandListItem>) {
        items = value
        // Every row is redrawn because no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }


    class BrandViewHolder(val binding: ItemBrandAlertBinding) : RecyclerView.ViewHolder(binding.root), LayoutContainer {
        fun bind(item : BrandListItem, deleteListener: (Int) -> Unit) {
            binding.itemMyBrandsAlertsNameText.text = item.brandName
            binding.itemMyBrandsAlertsUnregisterButton.setOnClickListener {
                // The id is captured when the row is bound, so a recycled holder reports the id
                // from its latest bind.
                deleteListener(item.brandId)
            }
        }

        override val containerView = binding.root
    }
}
