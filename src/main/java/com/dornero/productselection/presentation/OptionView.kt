/*
 * Display form of an option built by ProductOptionMapper; name may carry the stock label.
 */
package com.dornero.productselection.presentation

import com.dornero.flashsales.core.entity.Pricing

data class OptionView(
    val id: String,
    val name: String,
    val quantityList: List<String>,
    val isInStock: Boolean,
    val pricing: Pricing?
)
