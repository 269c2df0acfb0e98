package com.dornero.features.address.editing.ui.billing

import com.dornero.features.address.editing.ui.common.AddressFormFragmentParameter
import com.dornero.features.address.editing.ui.common.AddressFormParameter
import kotlinx.parcelize.Parcelize

/**
 * Only address is part of equality and parcelling.
 */
@Parcelize
data class BillingFormFragmentParameter(
    override val address: AddressFormParameter?
) : AddressFormFragmentParameter {
    // Declared outside the constructor, so it is neither parcelled nor compared.
    var firstTimeAddress: Boolean = false

    override fun isMainAddress() = firstTimeAddress
}
