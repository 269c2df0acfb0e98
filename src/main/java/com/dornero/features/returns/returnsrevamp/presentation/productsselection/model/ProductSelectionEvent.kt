/*
 * One-off events for the product selection screen: either nothing, or a notification wrapping
 * NotificationState.
 */
package com.dornero.features.returns.returnsrevamp.presentation.productsselection.model

import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.Notification as NotificationState

internal sealed class ProductSelectionEvent {
    object Empty : ProductSelectionEvent()
    class Notification(val notification: NotificationState) : ProductSelectionEvent()
}
