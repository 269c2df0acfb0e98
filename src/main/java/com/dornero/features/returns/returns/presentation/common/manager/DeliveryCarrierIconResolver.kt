/*
 * Picks the drawable resource shown for each domain delivery carrier. The `when` has no `else`
 * branch, so a new `DeliveryCarrier` constant will not compile until it gets an icon here.
 */
package com.dornero.features.returns.returns.presentation.common.manager

import com.dornero.features.returns.returns.domain.model.DeliveryCarrier
import com.dornero.features.returns.returns.ui.R

class DeliveryCarrierIconResolver : DeliveryCarrierIconManager {

    /**
     * Three of the eight carriers share one drawable, so the returned id alone cannot tell those
     * carriers apart.
     */
    override fun getCarrierIconResource(deliveryCarrier: DeliveryCarrier): Int =
        when (deliveryCarrier) {
            DeliveryCarrier.BUREAU_POSTE -> R.drawable.ic_pdr_colissimo
            DeliveryCarrier.RELAIS_COLIS -> R.drawable.ic_pdr_relaiscolis
            DeliveryCarrier.CITYSSIMO -> R.drawable.ic_pdr_colissimo
            DeliveryCarrier.CORREO_ES -> R.drawable.ic_pdr_correos
            DeliveryCarrier.KIALA_ES -> R.drawable.ic_pdr_kiala
            DeliveryCarrier.MON_COMMERCANT -> R.drawable.ic_pdr_colissimo
            DeliveryCarrier.MONDIALRELAY -> R.drawable.ic_pdr_mondialr
            DeliveryCarrier.POSTE_IT -> R.drawable.ic_pdr_italiane
        }
}
