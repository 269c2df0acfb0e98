/*
 * Builds legal terms screens: each public Intent method passes a fixed terms key to miscIntent,
 * which packs it with an optional campaign code and PDF address into a LegalTermsActivityLink for
 * the Router.
 */
package com.garrinia.router.intentbuilder

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment

import com.dornero.router.features.misc.LegalTermsActivityLink
import com.dornero.router.features.misc.LegalTermsActivityParameter
import com.dornero.router.features.misc.LegalTermsSlidingFragmentLink
import com.dornero.vpcore.route.Router

class MiscIntentBuilder(private val router: Router) {

    /**
     * Campaign code and PDF address default to null; none of the public methods here sets the
     * campaign code.
     */
    private fun miscIntent(
        activity: Activity,
        terms: String,
        vbiCampaignCode: String? = null,
        pdfUrl: String? = null
    ): Intent =
        router.intentFor(activity, LegalTermsActivityLink(LegalTermsActivityParameter(terms, vbiCampaignCode, pdfUrl)))

    fun termsOfCheckoutIntent(activity: Activity): Intent =
        miscIntent(activity, "ARG_IS_TERMS_OF_CHECKOUT")

    fun termsOfSaleIntent(activity: Activity): Intent =
        miscIntent(activity, "ARG_IS_TERMS_OF_SALE")

    /**
     * Returns a dialog rather than an Intent: the Router creates the fragment from the PDF address
     * and the result is cast to DialogFragment.
     */
    fun pdfDialog(pdfUrl: String): DialogFragment =
        router.createFragment(LegalTermsSlidingFragmentLink(pdfUrl)) as DialogFragment

    fun otherTermsIntent(activity: Activity, pdfUrl: String): Intent =
        miscIntent(activity, "PATH_ARG_LEGAL_OTHER_TERMS", pdfUrl = pdfUrl)
}
