/*
 * Keeps one DBFlow row per merchant index, and that row's position links it to shipping options.
 */
package com.garrinia.marketplace.database

import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.oneToMany
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * position is set by the caller, not generated, so createMerchantCachesInTransaction assigns 0 to
 * n-1 itself.
 */
@Table(database = MarketplaceDatabase::class)
data class DeliveryModesMerchantCache(

    @get:PrimaryKey(autoincrement = false)
    var position: Int = -1,

) : BaseModel() {

    /**
     * Resolved through the oneToMany delegate from a query that matches the options' merchantId
     * against this row's position, so cache 2 lists the options saved with merchantId 2.
     */
    var shippingInfoList: List<DeliveryModeShippingOption>? by oneToMany {
        SQLite.select() from DeliveryModeShippingOption::class where ShippingOptionTable.merchantId.eq(position)
    }
}
