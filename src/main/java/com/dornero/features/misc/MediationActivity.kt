/*
 * Shows a static mediation information screen with a localized toolbar title and no cart menu. It
 * logs a Mixpanel page view named "Mediation" in onResumeExtra, and other screens open it through
 * createIntent.
 */
package com.dornero.features.misc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class MediationActivity : ToolbarBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mediation)
        showToolbarTitle(getLocalizedString(R.string.mobile_global_legal_modale_mediation_title))
    }

    override fun shouldShowCartMenu(): Boolean {
        return false
    }

    override fun handleCartClick() {
    }

    /**
     * Tracking runs on every onResumeExtra call, not once per creation.
     */
    override fun onResumeExtra() {
        MixpanelEvent2.EventBuilder.viewPage("Mediation")
            .event
            .track(this)
    }

    companion object {
        /**
         * The explicit intent carries no extras, so callers need only a Context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MediationActivity::class.java)
        }
    }
}
