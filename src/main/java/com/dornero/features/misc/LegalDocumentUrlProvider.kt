package com.dornero.features.misc

import android.content.Context
import com.dornero.features.misc.util.LegalDocument
import com.dornero.features.misc.util.LegalDocument.*
import com.garrinia.datasource.RegistrationInfoDataSource
import com.garrinia.utils.ResourceStrings

/**
 * Turns a LegalDocument kind into the URL to show for it. Three kinds come from localized string
 * resources, three from the optional RegistrationInfoDataSource, and the last from the caller's
 * otherUrl.
 */
class LegalDocumentUrlProvider(private val context: Context) {

    /**
     * The result is nullable. It is null for the data-source kinds when no dataSource is passed,
     * and for OTHER_LEGAL_TERMS when otherUrl is null.
     */
    fun getLegalUrl(pdfType: LegalDocument, dataSource: RegistrationInfoDataSource? = null, vbiSuffix: String? = null, otherUrl: String? = null) =
            when (pdfType) {
                PRIVACY_POLICY -> ResourceStrings.getStringById(R.string.checkout_legal_info_privacy_policy_url, context)
                TERMS_CHECKOUT -> ResourceStrings.getStringById(R.string.checkout_checkout_terms_classic_url, context)
                // A null vbiSuffix adds nothing, so the bare resource URL is returned.
                TERMS_VBI -> ResourceStrings.getStringById(R.string.checkout_checkout_vbi_conditions_url, context) + vbiSuffix.orEmpty()
                TERMS_SALE -> dataSource?.getCgvHost()
                TERMS_USE -> dataSource?.getCguHost()
                COOKIE_POLICY -> dataSource?.getCookiesPolicyHost()
                OTHER_LEGAL_TERMS -> otherUrl
            }
}
