/*
 * Return-type choices: refund or replacement, plus going back.
 */
package com.dornero.features.returns.returns.presentation.pickreturntype.state

sealed class PickReturnTypeAction {
    object Refund : PickReturnTypeAction()
    object Replacement : PickReturnTypeAction()
    object Back : PickReturnTypeAction()
}
