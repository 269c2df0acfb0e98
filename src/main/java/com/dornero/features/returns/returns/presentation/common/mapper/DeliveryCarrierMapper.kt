/*
 * Converts a domain delivery carrier to the return carrier with the same constant name,
 * one-to-one. The exhaustive `when` forces every new domain constant to be mapped here before the
 * code compiles.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.DeliveryCarrier
import com.dornero.features.returns.returns.presentation.common.model.ReturnCarrier

class DeliveryCarrierMapper {

    /**
     * No two domain carriers map to the same return carrier, unlike the shared icons in the icon
     * resolver.
     */
    fun toPresentation(deliveryCarrier: DeliveryCarrier): ReturnCarrier =
        when (deliveryCarrier) {
            DeliveryCarrier.RELAIS_COLIS -> ReturnCarrier.RELAIS_COLIS
            DeliveryCarrier.BUREAU_POSTE -> ReturnCarrier.BUREAU_POSTE
            DeliveryCarrier.CITYSSIMO -> ReturnCarrier.CITYSSIMO
            DeliveryCarrier.MON_COMMERCANT -> ReturnCarrier.MON_COMMERCANT
            DeliveryCarrier.CORREO_ES -> ReturnCarrier.CORREO_ES
            DeliveryCarrier.KIALA_ES -> ReturnCarrier.KIALA_ES
            DeliveryCarrier.MONDIALRELAY -> ReturnCarrier.MONDIALRELAY
            DeliveryCarrier.POSTE_IT -> ReturnCarrier.POSTE_IT
        }
}
