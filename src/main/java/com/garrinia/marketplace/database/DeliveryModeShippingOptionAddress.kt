/*
 * Stores a delivery address in its own DBFlow table; shipping options reference it, and it is
 * deleted when an option is cleared.
 */
package com.garrinia.marketplace.database

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * Required text fields default to empty strings and optional ones to null. floor and digicode are
 * added to older databases by the version 6 migration in MarketplaceDatabase.
 */
@Table(database = MarketplaceDatabase::class)
data class DeliveryModeShippingOptionAddress(

    @get:Column
    @get:PrimaryKey(autoincrement = true)
    var id: Int = -1,

    @get:Column
    var addressName: String = "",

    @get:Column
    var firstName: String = "",

    @get:Column
    var lastName: String = "",

    @get:Column
    var company: String? = null,

    @get:Column
    var address1: String = "",

    @get:Column
    var address2: String? = null,

    @get:Column
    var address3: String? = null,

    @get:Column
    var zipCode: String = "",

    @get:Column
    var city: String = "",

    @get:Column
    var phone: String? = null,

    @get:Column
    var carrierPickupPointId: String? = null,

    @get:Column
    var floor: Int? = null,

    @get:Column
    var digicode: String? = null,

) : BaseModel()
