/*
 * Optional subtotal; VbiHeaderViewHolder hides the subtotal group when it is null.
 */
package com.dornero.confirmation.ui.model

import com.dornero.orderpipe.common.adapter.product.model.ProductCartElement

data class VbiHeaderItemConfirmation(
    val subtotal: Double? = null,
) : ProductCartElement()
