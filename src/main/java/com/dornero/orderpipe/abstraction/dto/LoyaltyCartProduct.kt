package com.dornero.orderpipe.abstraction.dto

interface LoyaltyCartProduct : CartElement {
    override fun getItemViewType(): Int {
        // Loyalty products use the loyalty view type, three.
        return ItemViewType.DEFAULT.three
    }

    val id: String
    val name: String
    val campaignCode: String?
    val unitAmount: Double
    val imageUrl: String?
}
