/*
 * The three screen states that SalesViewModel emits: loading, a failure with no details, or
 * success carrying the mapped sale.
 */
package com.dornero.flashsales.start.presentation

import com.dornero.router.features.flashsales.SaleParameter

sealed class SalesState {
    data class Success(val sales: SaleParameter) : SalesState()
    object Error : SalesState()
    object Loading : SalesState()
}
