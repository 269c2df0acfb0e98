/*
 * Lists promotions in RecyclerView rows, with one PromotionViewHolder per promotion, from a list
 * the adapter owns; updatePromotions replaces the contents and redraws.
 */
package com.dornero.promotion.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.promotion.databinding.ItemPromotionShortBinding

class PromotionAdapter : RecyclerView.Adapter<PromotionViewHolder>() {

    /**
     * Rows only reflect changes made through updatePromotions, which notifies the RecyclerView.
     */
    val promotions: MutableList<Promotion> = mutableListOf()

    override fun getItemCount() = promotions.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PromotionViewHolder {
        val binding = ItemPromotionShortBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PromotionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.bindPromotion(promotions[position])
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not reach it, then redraws every row because no per-item difference is computed.
     */
    fun updatePromotions(list: List<Promotion>) {
        promotions.clear()
        promotions.addAll(list)
        notifyDataSetChanged()
    }
}
