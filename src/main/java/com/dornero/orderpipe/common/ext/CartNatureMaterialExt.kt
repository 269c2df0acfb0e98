package com.dornero.orderpipe.common.ext

import com.dornero.orderpipe.abstraction.dto.CartNature

/**
 * A cart ships something unless it holds the premium membership alone.
 */
fun CartNature.isMaterial(): Boolean = this != CartNature.LOYALTY_SOLO

/**
 * The flag the confirmation shows its shipping fees by: set for a cart that ships.
 */
fun CartNature.toCartNatureFlag(): Boolean = isMaterial()

/**
 * The checkout asks for a delivery address only for a cart that ships.
 */
fun CartNature.isShippingAddressRequired(): Boolean = isMaterial()

/**
 * A cart that ships nothing is billed to the member, whose fiscal code the invoice then needs.
 */
fun CartNature.isFiscalCodeMandatory(): Boolean = !isMaterial()
