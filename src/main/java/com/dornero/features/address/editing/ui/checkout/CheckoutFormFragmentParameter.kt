/*
 * Parcelable arguments for the checkout form, where firstTimeAddress is a constructor property, so
 * it is parcelled and compared, and it drives isMainAddress.
 */
package com.dornero.features.address.editing.ui.checkout

import com.dornero.features.address.editing.ui.common.AddressFormFragmentParameter
import com.dornero.features.address.editing.ui.common.AddressFormParameter
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutFormFragmentParameter(
    override val address: AddressFormParameter?,
    val firstTimeAddress: Boolean,
    val isPickupPointsAvailable: Boolean
) : AddressFormFragmentParameter {
    override fun isMainAddress() = firstTimeAddress
}
