/*
 * Database row holding one image URL for a delivery pass product, linked to its product by
 * productId; id is assigned by autoincrement when a row with the default 0 is saved.
 */
package com.garrinia.model.deliverypass

import com.garrinia.datasource.AppDatabase
import androidx.annotation.Keep
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.ForeignKey
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Keep
@Table(database = AppDatabase::class)
data class DeliveryPassImageUrl(
    @PrimaryKey(autoincrement = true)
    var id: Int = 0,
    @Column
    var url: String = "",
    @ForeignKey
    var productId: Int? = -1
) : BaseModel()
