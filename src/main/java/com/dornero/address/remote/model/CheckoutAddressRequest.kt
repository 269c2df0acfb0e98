package com.dornero.address.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of the checkout address selection: only the address id.
 */
@Keep
data class CheckoutAddressRequest(
    @SerializedName("address_id") val addressId: String
)
