/*
 * Navigation target carrying an operation and the page source it was entered from.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.tracking.mixpanel.PageSource
import com.garrinia.ws.model.Operation

class OperationNavigation(
    val operation: Operation,
    val enterOperationAccess: PageSource
) : Navigation()
