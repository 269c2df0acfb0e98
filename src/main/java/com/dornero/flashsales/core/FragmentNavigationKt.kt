/*
 * Forwards a fragment's navigation request to its host activity, which must implement
 * ToFlowNavigatable or the cast throws.
 */
package com.dornero.flashsales.core

import androidx.fragment.app.Fragment

fun Fragment.navigateToFlow(navigationFlow: NavigationFlow) {
    (requireActivity() as ToFlowNavigatable).navigateTo(navigationFlow)
}
