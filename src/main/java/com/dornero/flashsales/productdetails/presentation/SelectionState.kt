/*
 * Option choices the product screen can show: one fixed option, all sold out, or several.
 */
package com.dornero.flashsales.productdetails.presentation

import com.dornero.flashsales.productdetails.domain.entity.Option

sealed class SelectionState {
    data class SingleSelection(val option: Option) : SelectionState()
    object OutOfStockSelection : SelectionState()
    object MultipleSelection : SelectionState()
}
