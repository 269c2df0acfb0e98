/*
 * Converts a domain return method into what the return method screen shows. Home pickup gets a
 * formatted address, date labels and a fee. A drop point list gets each point with a formatted
 * fee. NoPickupMethod and NoDropPointMethod become the Arbitration and NegativeRefund
 * presentations. Addresses go through AddressMapper, dates through DateLabelFormatter and amounts
 * through CurrencyFormatter.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.features.returns.returnsrevamp.domain.model.ReturnMethod
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import java.util.Locale

class ReturnMethodMapper(
    private val revampAddressMapper: AddressMapper,
    private val deliveryDatePresentationMapper: DateLabelFormatter,
    private val currencyFormatter: CurrencyFormatter
) {
    fun toPresentation(returnMethod: ReturnMethod): ReturnMethodPresentation {
        return when (returnMethod) {
            is ReturnMethod.HomePickup -> {
                // A null favourite address or fee stays null; a present fee is converted to Float
                // before formatting, as is each drop point fee below.
                ReturnMethodPresentation.HomePickup(
                    favouriteAddress = returnMethod.favouriteAddress?.let { revampAddressMapper.toCommonAddress(it) },
                    homePickupAvailableDays = returnMethod.availableDates.map {
                        // Labels use the device default locale read at mapping time, so they
                        // follow the current system language.
                        deliveryDatePresentationMapper.buildDateLabel(it, Locale.getDefault())
                    },
                    isTimeSlotRequired = returnMethod.isTimeSlotRequired,
                    returnFee = returnMethod.fee?.toFloat()?.let { currencyFormatter.format(it) }
                )
            }
            is ReturnMethod.NoPickupMethod -> ReturnMethodPresentation.Arbitration
            is ReturnMethod.DropPointList -> ReturnMethodPresentation.DropPointList(
                returnMethod.dropPoints.map { dp ->
                    ReturnMethodPresentation.DropPoint(
                        deliveryMode = dp.deliveryMode,
                        carrierId = dp.carrierId,
                        carrierName = dp.carrierName,
                        returnFee = dp.returnFee?.toFloat()?.let(currencyFormatter::format),
                        infoLink = dp.infoLink
                    )
                })
            is ReturnMethod.NoDropPointMethod -> ReturnMethodPresentation.NegativeRefund
        }
    }
}
