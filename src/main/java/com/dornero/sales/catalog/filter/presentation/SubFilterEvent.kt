/*
 * Models the sub filter outcomes the same way: loading, error, a loaded FilterItem list, or a
 * redirection carrying a Boolean back event.
 */
package com.dornero.sales.catalog.filter.presentation

import com.dornero.sales.catalog.filter.ui.expandable.entity.FilterItem
import com.garrinia.core.base.Event2

sealed class SubFilterEvent {

    object SubFilterLoading : SubFilterEvent()
    object SubFilterError : SubFilterEvent()

    data class Success(val subFilters: List<FilterItem>) :
        SubFilterEvent()

    data class Redirection(val backEvent: Event2<Boolean>) : SubFilterEvent()
}
