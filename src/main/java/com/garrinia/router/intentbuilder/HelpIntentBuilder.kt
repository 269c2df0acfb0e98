/*
 * Builds the help selector Intent by wrapping the given parameter in a HelpSelectorLink and having
 * the Router resolve it for the activity.
 */
package com.garrinia.router.intentbuilder

import android.app.Activity
import android.content.Intent

import com.dornero.router.features.help.HelpSelectorLink
import com.dornero.router.features.help.HelpSelectorParameter
import com.dornero.vpcore.route.Router

class HelpIntentBuilder(private val router: Router) {

    fun helpIntent(activity: Activity, parameter: HelpSelectorParameter): Intent {
        return router
            .intentFor(activity, HelpSelectorLink(parameter))
    }
}
