/*
 * Holds the inflated info row; the adapter binds no data to it.
 */
package com.dornero.promotions.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.dornero.promotions.databinding.ItemPromotionInfoBinding

class CombinabilityInfoViewHolder(binding: ItemPromotionInfoBinding) : RecyclerView.ViewHolder(binding.root)
