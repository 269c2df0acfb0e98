/*
 * Builds the domain return possibilities from the server payload. The attribution mode goes
 * through the label mapper, and each non-null return method becomes a domain variant. An
 * unrecognised method variant throws, so one unexpected entry fails the whole conversion instead
 * of being skipped.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper

import com.dornero.features.returns.returns.data.mapper.LabelAttributionMethodMapper
import com.dornero.features.returns.returnsrevamp.data.model.ReturnMethodData
import com.dornero.features.returns.returnsrevamp.data.model.ReturnMethodRootData
import com.dornero.features.returns.returnsrevamp.data.model.ReturnPossibilitiesData
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnMethod
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnPossibilities
import java.util.Date
import java.util.concurrent.TimeUnit

class ReturnPossibilitiesMapper(
    private val labelAttributionMethodMapper: LabelAttributionMethodMapper,
    private val revampAddressMapper: RevampAddressMapper
) {
    fun toPossibilities(returnPossibilitiesData: ReturnPossibilitiesData): ReturnPossibilities =
        ReturnPossibilities(
            labelAttributionMethodMapper.toLabelAttributionMethod(returnPossibilitiesData.attributionMode),
            mapReturnMethods(returnPossibilitiesData.availableReturnMethods)
        )

    @Suppress("ComplexMethod")
    fun mapReturnMethods(list: List<ReturnMethodRootData?>): List<ReturnMethod> =
        list.filterNotNull().map { returnMethodRootData ->
            when (val returnMethodData = returnMethodRootData.data) {
                is ReturnMethodData.HomePickup -> ReturnMethod.HomePickup(
                    favouriteAddress = returnMethodData.favouriteAddress?.let { revampAddressMapper.mapAddress(it) },
                    availableDates = convertSecondsToMillis(returnMethodData.homePickupAvailableDays).map { Date(it) },
                    null,
                    null,
                    isTimeSlotRequired = returnMethodData.isTimeSlotRequired,
                    fee = returnMethodData.returnFee,
                )
                is ReturnMethodData.DropPointList -> ReturnMethod.DropPointList(returnMethodData.dropPoints.map {
                    ReturnMethod.DropPoint(
                        it.deliveryMode,
                        it.carrierId,
                        it.carrierName,
                        it.returnFee,
                        it.infoLink
                    )
                })
                is ReturnMethodData.NegativeRefund -> ReturnMethod.NoDropPointMethod
                is ReturnMethodData.Arbitration -> ReturnMethod.NoPickupMethod
                else -> throw IllegalArgumentException("The dropPoint Return method Data is not handled")
            }
        }


    /**
     * TimeUnit.toMillis multiplies by 1000, e.g. 86400 becomes 86400000. It saturates at
     * Long.MAX_VALUE instead of overflowing.
     */
    fun convertSecondsToMillis(list: List<Long>): List<Long> = list.map { TimeUnit.SECONDS.toMillis(it) }
}
