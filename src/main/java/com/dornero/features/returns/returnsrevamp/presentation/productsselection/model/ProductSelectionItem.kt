/*
 * Row model pairing a product with its drop-down and separator display flags.
 */
package com.dornero.features.returns.returnsrevamp.presentation.productsselection.model

import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation

internal data class ProductSelectionItem(
    val dropDownDisplayed: Boolean = false,
    val hasSeparator: Boolean = true,
    val product: RevampProductPresentation,
)
