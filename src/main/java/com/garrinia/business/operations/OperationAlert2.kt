/*
 * Closed set of alert outcomes: three plain actions and three kinds of alert that each carry a
 * message to display.
 */
package com.garrinia.business.operations

sealed class OperationAlert2 {
    object Cancel : OperationAlert2()
    object Continue : OperationAlert2()
    object Dismiss : OperationAlert2()
    data class DisplayError(val message: String) : OperationAlert2()
    data class DisplayGeneralSaleAlert(val message: String) : OperationAlert2()
    data class DisplayMatureSaleAlert(val message: String) : OperationAlert2()
}
