/*
 * There are two navigation requests from the summary screen: Close and GoBack.
 */
package com.dornero.features.returns.returnsrevamp.presentation.summary.state

sealed class SummaryNavigation {
    object Close : SummaryNavigation()

    object GoBack : SummaryNavigation()
}
