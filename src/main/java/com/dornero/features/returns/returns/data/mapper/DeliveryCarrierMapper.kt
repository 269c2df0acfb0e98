/*
 * Translates the data-layer delivery carrier enum into the domain enum, one constant to the
 * constant of the same name.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.DeliveryCarrierData
import com.dornero.features.returns.returns.domain.model.DeliveryCarrier

class DeliveryCarrierMapper {

    /**
     * This when is an expression over an enum with no else branch. Adding a DeliveryCarrierData
     * constant therefore breaks compilation until it gets a mapping here.
     */
    fun toDeliveryCarrier(deliveryCarrierData: DeliveryCarrierData) = when (deliveryCarrierData) {
        DeliveryCarrierData.RELAIS_COLIS -> DeliveryCarrier.RELAIS_COLIS
        DeliveryCarrierData.BUREAU_POSTE -> DeliveryCarrier.BUREAU_POSTE
        DeliveryCarrierData.CITYSSIMO -> DeliveryCarrier.CITYSSIMO
        DeliveryCarrierData.MON_COMMERCANT -> DeliveryCarrier.MON_COMMERCANT
        DeliveryCarrierData.CORREO_ES -> DeliveryCarrier.CORREO_ES
        DeliveryCarrierData.KIALA_ES -> DeliveryCarrier.KIALA_ES
        DeliveryCarrierData.POSTE_IT -> DeliveryCarrier.POSTE_IT
        DeliveryCarrierData.MONDIALRELAY -> DeliveryCarrier.MONDIALRELAY
    }
}
