/*
 * Builds a toolbar screen of legal-document buttons. It passes three setups to app.on, and each
 * one sets a title and inflates one set of links into a LinearLayout. Most buttons appear only
 * when the matching host from registrationInfoDataSource is non-empty. Buttons open
 * LegalTermsActivity, the privacy-policy PDF screen through the router, MediationActivity, or an
 * external viewer for marketplace links. The cart menu is hidden.
 */
package com.dornero.features.misc

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.dornero.features.misc.legalterms.LegalTermsActivity
import com.dornero.router.features.misc.PrivacyPolicyPdfActivityLink
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.model.MktLegalInfo
import com.garrinia.ui.widget.formatedview.FormatedButton

class LegalNoticeActivity : ToolbarBaseActivity() {

    /**
     * Set in onCreate before any add*Links call; addLinkButton would throw if it ran first.
     */
    private lateinit var container: LinearLayout
    /**
     * Fetched on first read and then kept for the activity's lifetime. Only the marketplace branch
     * of addLegalLinks reads it.
     */
    private val legalInfo: MktLegalInfo by lazy {
        registrationInfoDataSource.getMktLegalInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_legal_notice)

        // This must happen before app.on, because each of its setups adds buttons to container.
        container = findViewById(R.id.legal_notice_linearLayout)
        app.on(
            {
                showToolbarTitle(getLocalizedString(R.string.mobile_global_legal_menu_conditions_title))
                addConditionsLinks()
            },
            {
                showToolbarTitle(getLocalizedString(R.string.mobile_global_legal_menu_legal_title))
                addLegalLinks()
            },
            {
                showToolbarTitle(getLocalizedString(R.string.mobile_global_legal_menu_conditions_title))
                addTermsLinks()
            },
        )
    }

    /**
     * A null url does nothing. Any other value is parsed and sent as an ACTION_VIEW intent.
     */
    private fun openUrl(url: String?) {
        url?.apply {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))
        }
    }

    /**
     * The layout is inflated with container as parent but not attached, so it gets that parent's
     * layout params. It is then added explicitly, and buttons appear in call order. The layout
     * root must be a FormatedButton, or the cast fails.
     */
    private fun addLinkButton(@StringRes textRes: Int, listener: View.OnClickListener?) {
        val buttonNode =
            LayoutInflater.from(this).inflate(R.layout.item_legal_notice, container, false) as FormatedButton
        buttonNode.setText(textRes)
        buttonNode.setOnClickListener(listener)
        container.addView(buttonNode)
    }

    /**
     * Terms of sale and terms of use are gated on their hosts. The privacy policy and mediation
     * buttons are always added, and marketplace links appear only when that feature is enabled.
     */
    private fun addLegalLinks() {
        if (registrationInfoDataSource.getCgvHost().isNotEmpty()) {
            addLinkButton(R.string.mobile_menu_categories_title_cgv) {
                startActivity(LegalTermsActivity.termsOfSaleIntent(this))
            }
        }
        if (registrationInfoDataSource.getCguHost().isNotEmpty()) {
            addLinkButton(R.string.mobile_menu_categories_title_cgu) {
                startActivity(LegalTermsActivity.termsOfUseIntent(this))
            }
        }
        // Unlike addConditionsLinks, this button is added without checking getPrivacyPolicyHost.
        addLinkButton(R.string.mobile_menu_categories_button_pdc) {
            startActivity(
                router.createIntent(this, PrivacyPolicyPdfActivityLink)
            )
        }
        addLinkButton(R.string.mobile_global_legal_mediation_title) {
            startActivity(MediationActivity.createIntent(this))
        }
        if (MemberComponentHolder.getOrCreateMemberComponent().marketplaceConfig.isMarketplaceEnabled) {
            // Each marketplace link is shown only when it is neither null nor empty. The click
            // handlers re-read legalInfo, which returns the same cached object.
            if (!legalInfo.termsOfUseLink.isNullOrEmpty()) {
                addLinkButton(R.string.mobile_global_legal_cgu_marketplace_link) {
                    openUrl(legalInfo.termsOfUseLink)
                }
            }
            if (!legalInfo.aboutLink.isNullOrEmpty()) {
                addLinkButton(R.string.mobile_global_legal_about_marketplace_link) {
                    openUrl(legalInfo.aboutLink)
                }
            }
        }
    }

    /**
     * Adds up to three buttons, for terms of use, privacy policy and cookie policy, each shown
     * only if its host is non-empty.
     */
    private fun addConditionsLinks() {
        if (registrationInfoDataSource.getCguHost().isNotEmpty()) {
            addLinkButton(R.string.mobile_menu_categories_title_cgu) {
                startActivity(LegalTermsActivity.termsOfUseIntent(this))
            }
        }
        if (registrationInfoDataSource.getPrivacyPolicyHost().isNotEmpty()) {
            addLinkButton(R.string.mobile_menu_categories_button_pdc) {
                startActivity(
                    router.createIntent(this, PrivacyPolicyPdfActivityLink)
                )
            }
        }
        if (registrationInfoDataSource.getCookiesPolicyHost().isNotEmpty()) {
            addLinkButton(R.string.mobile_menu_categories_cookies_policy) {
                startActivity(LegalTermsActivity.cookiePolicyIntent(this))
            }
        }
    }

    /**
     * Adds the same terms-of-use and cookie-policy buttons as addConditionsLinks, without the
     * privacy policy.
     */
    private fun addTermsLinks() {
        if (registrationInfoDataSource.getCguHost().isNotEmpty()) {
            addLinkButton(R.string.mobile_menu_categories_title_cgu) {
                startActivity(LegalTermsActivity.termsOfUseIntent(this))
            }
        }
        if (registrationInfoDataSource.getCookiesPolicyHost().isNotEmpty()) {
            addLinkButton(R.string.mobile_menu_categories_cookies_policy) {
                startActivity(LegalTermsActivity.cookiePolicyIntent(this))
            }
        }
    }

    /**
     * Hiding the cart menu leaves handleCartClick below with nothing to handle, so it is empty.
     */
    override fun shouldShowCartMenu(): Boolean {
        return false
    }

    override fun handleCartClick() {
    }

}
