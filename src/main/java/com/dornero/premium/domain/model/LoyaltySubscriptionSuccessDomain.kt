/*
 * Holds the result of a successful loyalty add-to-cart as an immutable LoyaltyAddedToCart with
 * hand-written value equality, hashing and toString over all eight properties. The new-cart flag
 * is stored privately and exposed through isNewCart.
 */
package com.dornero.premium.domain.model

import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct
import com.dornero.premium.abstraction.LoyaltyAddedToCart

class LoyaltySubscriptionSuccessDomain(
    override val loyaltyCartProduct: LoyaltyCartProduct,
    override val expirationDate: String,
    override val subtotal: Double,
    override val totalSavings: Double?,
    override val totalUnits: Int,
    override val publicId: String,
    override val campaignCount: Int?,
    private val newCart: Boolean
) : LoyaltyAddedToCart {

    override val isNewCart: Boolean
        get() = newCart

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltySubscriptionSuccessDomain) return false

        if (loyaltyCartProduct != other.loyaltyCartProduct) return false
        if (expirationDate != other.expirationDate) return false
        // Boxed comparison semantics: NaN equals NaN, 0.0 differs from -0.0
        if (subtotal.compareTo(other.subtotal) != 0) return false
        // Casting to Any? compares the nullable Doubles with boxed equals, so totalSavings follows
        // the same NaN and signed-zero rules as subtotal, matching the Double.hashCode used below.
        if (totalSavings as Any? != other.totalSavings) return false
        if (totalUnits != other.totalUnits) return false
        if (publicId != other.publicId) return false
        if (campaignCount != other.campaignCount) return false
        if (isNewCart != other.isNewCart) return false

        return true
    }

    /**
     * Folds each property with the 31 multiplier in the same order as equals; a property added to
     * equals must also be added here so equal instances keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = loyaltyCartProduct.hashCode()
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + subtotal.hashCode()
        // A null totalSavings or campaignCount contributes 0, matching equals, where two nulls
        // compare equal.
        result = 31 * result + (totalSavings?.hashCode() ?: 0)
        result = 31 * result + totalUnits
        result = 31 * result + publicId.hashCode()
        result = 31 * result + (campaignCount?.hashCode() ?: 0)
        result = 31 * result + (if (isNewCart) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "LoyaltySubscriptionSuccessDomain(" +
            "loyaltyCartProduct=$loyaltyCartProduct, " +
            "expirationDate=$expirationDate, " +
            "subtotal=$subtotal, " +
            "totalSavings=$totalSavings, " +
            "totalUnits=$totalUnits, " +
            "publicId=$publicId, " +
            "campaignCount=$campaignCount, " +
            "isNewCart=$isNewCart)"
    }
}
