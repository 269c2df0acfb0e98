package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.features.returns.returnsrevamp.domain.model.ReturnMethod
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import java.util.Locale

class ReturnMethodMapper(
    private val revampAddressMapper: AddressMapper,
    private val deliveryDatePresentationMapper: DateLabelFormatter,
    private val currencyFormatter: CurrencyFormatter
) {
    /**
     * Turns each domain return method into its screen model; methods with no pickup or no drop
     * point become the Arbitration and NegativeRefund states.
     */
    fun toPresentation(returnMethod: ReturnMethod): ReturnMethodPresentation {
        return when (returnMethod) {
            is ReturnMethod.HomePickup -> {
                ReturnMethodPresentation.HomePickup(
                    deliveryAddress = returnMethod.address?.let { revampAddressMapper.toCommonAddress(it) },
                    availableDeliveryDates = returnMethod.homePickupAvailableDays.map {
                        // Date labels follow the device locale at the moment of mapping, so they
                        // do not update if the locale changes later.
                        deliveryDatePresentationMapper.buildDateLabel(it, Locale.getDefault())
                    },
                    isTimeSlotRequired = returnMethod.isTimeSlotRequired,
                    homePickupFees = returnMethod.returnFee?.toFloat()?.let { currencyFormatter.format(it) }
                )
            }
            is ReturnMethod.NoPickupMethod -> ReturnMethodPresentation.Arbitration
            is ReturnMethod.DropPointList -> ReturnMethodPresentation.DropPointList(
                returnMethod.dropPoints.map { dp ->
                    ReturnMethodPresentation.DropPoint(
                        deliveryMode = dp.deliveryMode,
                        carrierId = dp.carrierId,
                        carrierName = dp.carrierName,
                        dropPointFees = dp.returnFee?.toFloat()?.let(currencyFormatter::format),
                        dropPointInfoDeeplink = dp.infoLink
                    )
                })
            is ReturnMethod.NoDropPointMethod -> ReturnMethodPresentation.NegativeRefund
        }
    }
}
