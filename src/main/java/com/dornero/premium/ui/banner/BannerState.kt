/*
 * Banner progress states, which fragments receive through LiveData from the view model.
 */
package com.dornero.premium.ui.banner

sealed class BannerState {
    object Done : BannerState()
    object Pending : BannerState()
    object Idle : BannerState()
}
