/*
 * Shipping details for checkout: an optional address, total fees as AmountModel, pickup-point
 * flags and carrier ids. Every field except totalShippingFees may be null.
 */
package com.garrinia.features.checkout.ui.model

import com.dornero.orderpipe.abstraction.dto.ShippingAddress
import com.garrinia.features.checkout.abstraction.dto.ShippingAddressInfo

data class ShippingAddressInfoModel(override val shippingAddress: ShippingAddress?, override val totalShippingFees: AmountModel, override val allowPickupPointDelivery: Boolean?,
                                    override val isPickUpPointSupported: Boolean?, override val carrierIds: List<String>?): ShippingAddressInfo
