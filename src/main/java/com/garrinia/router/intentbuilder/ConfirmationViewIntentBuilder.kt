/*
 * Builds the confirmation screen Intent by wrapping the query parameter map in a
 * ConfirmationActivityParameter and then a ConfirmationActivityLink, which the Router turns into
 * an Intent for the given context.
 */
package com.garrinia.router.intentbuilder

import android.content.Context
import android.content.Intent

import com.dornero.router.features.orderpipe.confirmationview.ConfirmationActivityLink
import com.dornero.router.features.orderpipe.confirmationview.ConfirmationActivityParameter
import com.dornero.vpcore.route.Router

class ConfirmationViewIntentBuilder(private val router: Router) {

    fun confirmationViewIntent(context: Context, queryParameters: Map<String, String>): Intent {
        return router.intentFor(context, ConfirmationActivityLink(ConfirmationActivityParameter(queryParameters)))
    }
}
