/*
 * Builds Intents into the order pipe and purchase screens by choosing which OrderPipeParameter
 * goes into the OrderPipeViewLink and letting the Router resolve the link.
 */
package com.garrinia.router.intentbuilder

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.dornero.router.features.orderpipe.orderpipeview.OrderPipeParameter
import com.dornero.router.features.orderpipe.orderpipeview.OrderPipeViewLink
import com.dornero.router.features.purchase.PurchaseActivityLink
import com.dornero.vpcore.route.Router

class OrderPipeIntentBuilder(private val router: Router) {

    fun orderPipeIntent(activity: Activity): Intent =
        router.intentFor(
            activity,
            OrderPipeViewLink(OrderPipeParameter.IdleParameter)
        )

    /**
     * The failure pattern comes before the success pattern, both here and in
     * FrozenCartPaymentParameter, so callers must keep that order.
     */
    fun paymentIntent(
        activity: Activity,
        paymentUrl: String,
        failureRegex: String,
        successRegex: String
    ): Intent =
        router.intentFor(
            activity,
            OrderPipeViewLink(OrderPipeParameter.FrozenCartPaymentParameter(paymentUrl, failureRegex, successRegex))
        )

    /**
     * Builds the link with no arguments and accepts any Context, not only an Activity.
     */
    fun defaultOrderPipeIntent(context: Context) =
        router.intentFor(context, OrderPipeViewLink())

    fun purchaseIntent(activity: Activity) =
        router.intentFor(activity, PurchaseActivityLink())
}
