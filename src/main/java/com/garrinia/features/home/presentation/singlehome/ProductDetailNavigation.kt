/*
 * Navigation target carrying product detail data together with its product family.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.features.product.base.model.ProductDetailData
import com.garrinia.ws.model.ProductFamily

class ProductDetailNavigation(
    val productDetailData: ProductDetailData,
    val productFamily: ProductFamily
) : Navigation()
