/*
 * Builds the billing screen Intent by wrapping the given parameter in a BillingActivityLink and
 * letting the Router resolve it for any Context.
 */
package com.garrinia.router.intentbuilder

import android.content.Context
import android.content.Intent

import com.dornero.router.features.orderpipe.billingview.BillingActivityLink
import com.dornero.router.features.orderpipe.billingview.BillingParameter
import com.dornero.vpcore.route.Router

class BillingViewIntentBuilder(private val router: Router) {

    fun billingViewIntent(context: Context, parameter: BillingParameter): Intent {
        return router.intentFor(context, BillingActivityLink(parameter))
    }
}
