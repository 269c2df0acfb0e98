/*
 * Converts a domain ReturnDeclaration into the request model sent by the repository. Products and
 * time slots go to the injected mappers. The message is capped in length, and the pickup date is
 * changed from milliseconds to seconds.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper

import com.dornero.features.returns.returns.data.mapper.TimeSlotMapper
import com.dornero.features.returns.returnsrevamp.data.model.DropPointParametersData
import com.dornero.features.returns.returnsrevamp.data.model.HomePickupParametersData
import com.dornero.features.returns.returnsrevamp.data.model.ReturnDeclarationData
import com.dornero.features.returns.returnsrevamp.domain.model.DropPointSelection
import com.dornero.features.returns.returnsrevamp.domain.model.HomePickupParameters
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnDeclaration
import java.util.concurrent.TimeUnit

class ReturnDeclarationMapper(
        private val returnProductInfoMapper: ReturnProductInfoMapper,
        private val timeSlotMapper: TimeSlotMapper
) {

    /**
     * A null home pickup or drop point stays null; the two are mapped independently, so both can
     * be set. The message is cut to its first 4000 characters, so a 4500-character text loses its
     * last 500.
     */
    fun toReturnDeclarationData(returnDeclaration: ReturnDeclaration) =
            ReturnDeclarationData(
                    message = returnDeclaration.message.take(4000),
                    returnProducts = returnDeclaration.returnProductInfoList.map { returnProductInfoMapper.toReturnProductInfoData(it) },
                    homePickup = returnDeclaration.homePickupParameters?.let { toHomePickupParameters(it) },
                    dropPoint = returnDeclaration.dropPointSelection?.let { toDropPointParameters(it) }
            )

    private fun toHomePickupParameters(homePickup: HomePickupParameters) =
            HomePickupParametersData(
                    addressId = homePickup.addressId,
                    homePickupDate = TimeUnit.MILLISECONDS.toSeconds(homePickup.homePickupDate),
                    homePickupTimeSpan = homePickup.homePickupTimeSpan?.let { timeSlotMapper.toTimeSlotData(it) }
            )

    private fun toDropPointParameters(dropPoint: DropPointSelection) =
            DropPointParametersData(
                    deliveryMode = dropPoint.deliveryMode
            )
}
