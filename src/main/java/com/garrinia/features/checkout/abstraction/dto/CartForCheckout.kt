/*
 * A cart extended with the delivery details and terms metadata that checkout reads.
 */
package com.garrinia.features.checkout.abstraction.dto

import com.dornero.orderpipe.abstraction.dto.Cart

interface CartForCheckout : Cart {
    val cartDetail: CartDetail
    val termsAndConditionsMetadata: TermsAndConditionsMetadata
}
