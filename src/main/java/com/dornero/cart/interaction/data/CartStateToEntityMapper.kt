package com.dornero.cart.interaction.data

import com.dornero.cart.database.entity.interaction.CartDbEntity
import com.dornero.orderpipe.abstraction.dto.CartStatus

// Cart type codes: 0 unavailable, 1 active, 2 empty, 3 expired, 4 frozen
class CartStateToEntityMapper {
    /**
     * An expired cart whose recoverableItems is null is stored with null units. Any other status,
     * such as UnavailableCart, is stored as type 0.
     */
    fun toEntity(cartState: CartStatus): CartDbEntity = when (cartState) {
        is CartStatus.ActiveCart -> CartDbEntity(
            cartType = 1,
            expirationDate = cartState.expirationDate,
            totalUnits = cartState.totalUnits
        )
        is CartStatus.ExpiredCart -> CartDbEntity(
            cartType = 3,
            totalUnits = cartState.recoverableItems?.totalUnits
        )
        is CartStatus.FrozenCart -> CartDbEntity(
            cartType = 4,
        )
        is CartStatus.EmptyCart -> CartDbEntity(
            cartType = 2,
        )
        else -> CartDbEntity(
            cartType = 0,
        )
    }
}
