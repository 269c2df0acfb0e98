/*
 * Maps the delivery-mode state of one merchant position to a DBFlow table in MarketplaceDatabase,
 * with the column annotations placed on the property getters.
 */
package com.garrinia.marketplace.database

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * -1 in position and shippingOptionId marks an unset value, the same value the clear helper writes
 * back. id starts at 0 so the auto-increment key is given on insert.
 */
@Table(database = MarketplaceDatabase::class)
data class DeliveryModeShippingOption(

    @get:Column
    @get:PrimaryKey(autoincrement = true)
    var id: Int = 0,

    @get:Column
    var position: Int = -1,

    @get:Column
    var shippingOptionId: Int = -1,

    @get:Column
    var isSelected: Boolean = false,

    @get:Column
    var feeValue: Float = 0f,

    @get:Column
    var shippingOptionAddress: DeliveryModeShippingOptionAddress? = null,

    @get:Column
    var merchantId: Int? = -1

) : BaseModel()
