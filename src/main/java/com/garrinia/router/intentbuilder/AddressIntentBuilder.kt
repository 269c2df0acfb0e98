/*
 * Builds Intents for the address form and the address list screens by wrapping the given
 * parameters in router links and having the Router resolve them against the activity.
 */
package com.garrinia.router.intentbuilder

import android.app.Activity
import android.content.Intent

import com.dornero.router.features.address.AddressConfigurationType
import com.dornero.router.features.address.editing.AddressFormLink
import com.dornero.router.features.address.editing.AddressFormParameter
import com.dornero.router.features.address.list.AddressListActivityLink
import com.dornero.router.features.address.list.AddressListParameter
import com.dornero.vpcore.route.Router

class AddressIntentBuilder(private val router: Router) {

    fun editAddressIntent(activity: Activity, parameter: AddressFormParameter): Intent =
        router.intentFor(activity, AddressFormLink(parameter))

    /**
     * Only the configuration type is required; the defaults give deliverable false, an empty
     * address id, pickup points allowed and an empty carrier list. The carriedIds argument is
     * passed on as carrierIds.
     */
    fun addressListIntent(
        activity: Activity,
        configurationType: AddressConfigurationType,
        isDeliverable: Boolean = false,
        addressId: String = "",
        isPickUpPointAvailable: Boolean = true,
        carriedIds: List<String> = emptyList()
    ): Intent = router.intentFor(
        activity,
        AddressListActivityLink(
            parameter = AddressListParameter(
                configurationType = configurationType,
                deliverable = isDeliverable,
                addressId = addressId,
                pickUpPointAvailable = isPickUpPointAvailable,
                carrierIds = carriedIds
            )
        )
    )
}
