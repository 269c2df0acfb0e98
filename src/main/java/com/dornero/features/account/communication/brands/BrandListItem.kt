/*
 * Models one brand row with a numeric id, an optional name and a selection flag.
 */
package com.dornero.features.account.communication.brands

data class BrandListItem(val brandId: Int, var brandName: String? = null, var selected: Boolean = false)
