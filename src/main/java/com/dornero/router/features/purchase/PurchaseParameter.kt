/*
 * Sealed set of purchase link parameters; both cases are field-less @Parcelize objects, so their
 * parcels carry no data.
 */
package com.dornero.router.features.purchase

import com.dornero.vpcore.route.link.ParcelableParameter
import kotlinx.parcelize.Parcelize

sealed class PurchaseParameter : ParcelableParameter {

    @Parcelize
    object DefaultParameter : PurchaseParameter()

    @Parcelize
    object AlternateParameter : PurchaseParameter()
}
