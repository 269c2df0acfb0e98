/*
 * Closed set of states the compliance view model publishes: loading, success, error, and which
 * consent SDK views are shown, hidden or dismissed.
 */
package com.garrinia.vpcore.tracking.compliance

sealed class ComplianceState {
    object Loading : ComplianceState()
    object PreferenceCenterShown : ComplianceState()
    object PreferenceCenterHidden : ComplianceState()
    object BannerShown : ComplianceState()
    object BannerHidden : ComplianceState()
    object AllViewsDismissed : ComplianceState()
    data class Success(val shouldShowBanner: Boolean) : ComplianceState()
    object Error : ComplianceState()
}
