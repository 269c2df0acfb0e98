package com.dornero.orderpipe.abstraction.dto

interface LoyaltyCartProduct : CartElement {
    override fun getViewType(): Int {
        // Loyalty products use the view type given by the default item type's item count.
        return ItemViewType.DEFAULT.defaultItemCount()
    }

    val id: String
    val name: String
    val campaignCode: String?
    val unitAmount: Double
    val imageUrl: String?
}
