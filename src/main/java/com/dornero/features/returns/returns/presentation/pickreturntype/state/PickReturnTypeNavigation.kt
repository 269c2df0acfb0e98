/*
 * Return-type screen navigation: go back or move to the next step.
 */
package com.dornero.features.returns.returns.presentation.pickreturntype.state

sealed class PickReturnTypeNavigation {
    object Back : PickReturnTypeNavigation()
    object Next : PickReturnTypeNavigation()
}
