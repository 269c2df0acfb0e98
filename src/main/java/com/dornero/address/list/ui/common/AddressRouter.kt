/*
 * Builds the intents that leave the address list, one for the address form and one for the pick-up
 * point search, each delegated to an injected intent builder. The internal constructor keeps
 * construction within this module.
 */
package com.dornero.address.list.ui.common

import android.app.Activity
import android.content.Intent
import com.dornero.address.common.MemberAddressModel
import com.dornero.router.features.address.AddressConfigurationType
import com.dornero.router.features.address.editing.AddressFormParameter
import com.garrinia.router.intentbuilder.AddressIntentBuilder
import com.garrinia.router.intentbuilder.PickupPointIntentBuilder

class AddressRouter internal constructor(
    private val pickUpPointIntentBuilder: PickupPointIntentBuilder,
    private val addressIntentBuilder: AddressIntentBuilder
) {

    fun createIntent(
        activity: Activity,
        configurationType: AddressConfigurationType,
        model: MemberAddressModel? = null,
        pickupPointsAvailable: Boolean = false
    ): Intent {
        // A null model gives a form parameter without an address; otherwise the model is mapped
        // with toAddressParameter. Pick-up points stay off unless the caller passes true, and
        // AddressListFragment's calls leave it false.
        val parameter = AddressFormParameter(configurationType, model?.let(AddressMappersKt::toAddressParameter), isPickupPointsAvailable = pickupPointsAvailable)
        return addressIntentBuilder.editAddressIntent(activity, parameter)
    }

    fun createPickUpIntent(activity: Activity, address: String, zipCode: String, countryCode: String, carriedIds: List<String>): Intent {
        // Passes every argument straight to the pick-up intent builder.
        return pickUpPointIntentBuilder.pickupPointIntent(activity, address, zipCode, countryCode, carriedIds)
    }
}
