/*
 * A HomeEvent carrying an operation and the sales flow type to open.
 */
package com.garrinia.features.home.presentation

import com.dornero.router.features.flashsales.SalesFlowType
import com.garrinia.ws.model.Operation

class OperationSalesFlowEvent(val operation: Operation, val salesFlowType: SalesFlowType) : HomeEvent()
