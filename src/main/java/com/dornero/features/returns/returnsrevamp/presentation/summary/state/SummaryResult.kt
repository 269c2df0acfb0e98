/*
 * The summary screen is in one of three states: loading, a built row list, or an error holding a
 * notification.
 */
package com.dornero.features.returns.returnsrevamp.presentation.summary.state

import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.Notification as NotificationState
import com.dornero.features.returns.returnsrevamp.presentation.summary.model.SummaryItem

sealed class SummaryResult {
    object Loading : SummaryResult()

    data class Success(
        val summaryItemList: List<SummaryItem> = emptyList()
    ) : SummaryResult()

    data class Error(val notification: NotificationState) : SummaryResult()
}
