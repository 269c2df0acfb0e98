/*
 * Callback fired when a product family is selected; it receives the chosen family.
 */
package com.garrinia.features.home.ui.singlehome.listener

import com.garrinia.ws.model.ProductFamily

interface OnProductFamilySelectedListener {
    fun onProductFamilySelected(productFamily: ProductFamily)
}
