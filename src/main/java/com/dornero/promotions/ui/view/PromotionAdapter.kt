/*
 * Feeds a RecyclerView with promotion rows followed by one trailing combinability info row.
 * setPromotions replaces the whole list, wraps each Promotion in a PromotionAdapterModel, appends
 * the info row only when at least one promotion exists, and then redraws everything.
 * getItemViewType maps each row's type to an integer, which onCreateViewHolder uses to inflate the
 * matching binding. onBindViewHolder fills only promotion rows and attaches the click callback
 * unless the promotion is NOT_AVAILABLE.
 */
package com.dornero.promotions.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.orderpipe.abstraction.dto.PromotionStatusType.NOT_AVAILABLE
import com.dornero.promotions.databinding.ItemPromotionBinding
import com.dornero.promotions.databinding.ItemPromotionInfoBinding
import com.dornero.promotions.ui.model.PromotionAdapterModel
import com.dornero.promotions.ui.model.PromotionItemType

class PromotionAdapter(private val onPromotionClick: (promotionId: String) -> Unit,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Owned by the adapter; only setPromotions changes it, and each change is followed by a full
     * refresh.
     */
    private val promotionItems = arrayListOf<PromotionAdapterModel>()

    override fun getItemCount(): Int {
        return promotionItems.size;
    }

    /**
     * The when has no else, so a new PromotionItemType value fails to compile until it gets a
     * constant here and a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val currentItem = promotionItems[position]
        return when (currentItem.viewType) {
            PromotionItemType.PROMOTION ->
                PROMOTION_ITEM
            PromotionItemType.COMBINABILITY_INFO ->
                COMBINABILITY_INFO_ITEM
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = promotionItems[position]
        when (currentItem.viewType) {
            PromotionItemType.PROMOTION -> {
                bindPromotion(holder, currentItem, onPromotionClick)
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PROMOTION_ITEM -> {
                val view = ItemPromotionBinding.inflate(layoutInflater, parent, false)
                PromotionViewHolder(view)
            }
            COMBINABILITY_INFO_ITEM -> {
                val view = ItemPromotionInfoBinding.inflate(layoutInflater, parent, false)
                CombinabilityInfoViewHolder(view)
            }
            else -> throw Exception("Invalid view holder type");
        }
    }

    private fun addCombinabilityInfo() {
        // An empty promotion list stays empty, so the info row never appears alone; three
        // promotions become four rows, with the info row last.
        if (promotionItems.isNotEmpty())
            promotionItems.add(PromotionAdapterModel(viewType = PromotionItemType.COMBINABILITY_INFO))
    }

    private fun bindPromotion(holder: ViewHolder, promotion: PromotionAdapterModel, onPromotionClick: (promotionId: String) -> Unit) {
        val promotionModel = promotion.promotionData
        if (holder is PromotionViewHolder && promotionModel != null) {
            holder.bind(promotionModel)
            // SELECTED, AVAILABLE and UNKNOWN promotions get the callback; NOT_AVAILABLE rows stay
            // unclickable because bind has already turned clicking off.
            if (promotionModel.status != NOT_AVAILABLE)
                holder.setClickListener(promotionModel.id, onPromotionClick)
        }
    }

    internal fun setPromotions(promotions: List<Promotion>) {
        promotionItems.clear()
        promotionItems.addAll(promotions.map { PromotionAdapterModel(promotionData = it) })
        addCombinabilityInfo()
        notifyDataSetChanged()
    }

    companion object {
        private const val PROMOTION_ITEM = 1
        private const val COMBINABILITY_INFO_ITEM = 2
    }
}
