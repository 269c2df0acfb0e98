/*
 * Models the filter list's outcomes as a closed set: loading, error, loaded expandable filters, or
 * a redirection carrying a FilterAction inside an Event2.
 */
package com.dornero.sales.catalog.filter.presentation

import com.dornero.sales.catalog.filter.ui.expandable.entity.ExpandableFilter
import com.garrinia.core.base.Event2

sealed class FilterEvent {
    object FilterLoading : FilterEvent()
    object FilterError : FilterEvent()
    data class Success(val filters: List<ExpandableFilter>) : FilterEvent()
    data class Redirection(val navEvent: Event2<FilterAction>) : FilterEvent()
}
