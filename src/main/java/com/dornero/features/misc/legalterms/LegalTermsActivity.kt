/*
 * Hosts a legal document, such as terms of sale, use or checkout or the cookie policy, chosen by
 * an id string carried in the route parameter. The id drives three separate when blocks: the
 * toolbar title, a Mixpanel page-view event and the document URL from LegalDocumentUrlProvider.
 * onCreate runs injection, view setup, tracking and URL lookup in that order, then embeds a
 * DocumentViewerFragment for the URL. The options menu either downloads the same URL through
 * DownloadManager or closes the screen.
 */
package com.dornero.features.misc.legalterms

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.dornero.features.misc.LegalDocumentUrlProvider
import com.dornero.features.misc.R
import com.dornero.features.misc.databinding.ActivityPdfRendererBinding
import com.dornero.features.misc.di.MiscComponentImpl
import com.dornero.features.misc.util.LegalDocument
import com.dornero.router.features.misc.LegalTermsActivityParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.requireParameterFromActivity
import com.dornero.vpcore.route.putParameterIntoIntent
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.utils.kotlinx.android.content.downloadManager
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.datasource.RegistrationInfoDataSource
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject
import timber.log.Timber

class LegalTermsActivity : CoreActivity() {

    private lateinit var binding: ActivityPdfRendererBinding

    @Inject
    lateinit var registrationInfoDataSource: RegistrationInfoDataSource

    @Inject
    lateinit var pdfConfig: LegalDocumentUrlProvider

    /**
     * Resolved on first use, which happens in onCreate when legalId is logged, after injection and
     * super.onCreate.
     */
    private val route: LegalTermsActivityParameter by lazy { requireParameterFromActivity<LegalTermsActivityParameter>() }

    private val legalId: String by lazy { route.terms }
    private val otherLegalTerms: String? by lazy { route.pdfUrl }
    private val vbiTerms: String? by lazy { route.vbiCampaignCode }
    /**
     * Each flag compares legalId with a different constant, so at most one of these flags is true
     * for a given id.
     */
    private val isTermsOfSale by lazy { ARG_IS_TERMS_OF_SALE == legalId }
    private val isTermsOfUse by lazy { ARG_IS_TERMS_OF_USE == legalId }
    private val isTermsOfCheckout by lazy { ARG_IS_TERMS_OF_CHECKOUT == legalId }
    private val isVbiTermsOfCheckout by lazy { ARG_IS_VBI_TERMS_CONDITIONS_OF_CHECKOUT == legalId }
    private val isCookiePolicy by lazy { ARG_IS_COOKIE_POLICY == legalId }
    /**
     * Needs both the matching id and a non-null route pdfUrl; with the id but no URL, getPdfUrl
     * falls through to null and the screen shows an error.
     */
    private val isOtherLegalTerms by lazy {
        PATH_ARG_LEGAL_OTHER_TERMS == legalId && otherLegalTerms != null
    }

    /**
     * Replaced in onCreate by getPdfUrl's result, which may be null. The download action checks it
     * for null and blank.
     */
    private var pdfUrl: String? = ""

    companion object IntentFactory {
        private const val ARG_IS_TERMS_OF_SALE = "ARG_IS_TERMS_OF_SALE"
        private const val ARG_IS_TERMS_OF_USE = "ARG_IS_TERMS_OF_USE"
        private const val ARG_IS_TERMS_OF_CHECKOUT = "ARG_IS_TERMS_OF_CHECKOUT"
        private const val ARG_IS_VBI_TERMS_CONDITIONS_OF_CHECKOUT = "ARG_IS_VBI_TERMS_CONDITIONS_OF_CHECKOUT"
        private const val ARG_IS_COOKIE_POLICY = "ARG_IS_COOKIE_POLICY"
        private const val PATH_ARG_LEGAL_OTHER_TERMS = "PATH_ARG_LEGAL_OTHER_TERMS"

        fun cookiePolicyIntent(context: Context): Intent {
            return buildIntent(context, ARG_IS_COOKIE_POLICY)
        }

        fun termsOfSaleIntent(context: Context): Intent {
            return buildIntent(context, ARG_IS_TERMS_OF_SALE)
        }

        fun termsOfUseIntent(context: Context): Intent {
            return buildIntent(context, ARG_IS_TERMS_OF_USE)
        }

        /**
         * Puts the id into the parameter with the URL and campaign code set to null. Screens built
         * from these factories therefore match only one of the three flags they pass.
         */
        private fun buildIntent(context: Context, terms: String): Intent {
            val intent = Intent(context, LegalTermsActivity::class.java)
            val parameter = LegalTermsActivityParameter(terms, null, null)
            return intent.putParameterIntoIntent(parameter)
        }
    }

    /**
     * Sends an event only for sale, use and cookie policy; other ids send nothing.
     */
    private fun trackTermsView() {
        when {
            isTermsOfSale -> MixpanelEvent2
                .EventBuilder
                .viewPage("CGV")
                .track(this)
            isTermsOfUse -> MixpanelEvent2
                .EventBuilder
                .viewPage("CGU")
                .track(this)
            isCookiePolicy -> MixpanelEvent2
                .EventBuilder
                .viewPage("Cookies policy")
                .track(this)
        }
    }

    /**
     * For example, legalId ARG_IS_TERMS_OF_USE selects the cgu string, while checkout and
     * other-terms ids get an empty title.
     */
    private fun setupToolbar() {
        val title = when {
            isTermsOfSale -> ResourceStrings.getStringWithContext(R.string.mobile_menu_categories_title_cgv, this)
            isTermsOfUse -> ResourceStrings.getStringWithContext(R.string.mobile_menu_categories_title_cgu, this)
            isCookiePolicy -> ResourceStrings.getStringWithContext(R.string.mobile_menu_categories_cookies_policy, this)
            else -> ""
        }

        with(binding.toolbar.toolbarTitle) {
            text = title
            show()
        }

        binding.toolbar.toolbarIcon.hide()
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Clears the activity title so the action bar shows only the custom toolbarTitle view.
        setTitle("")
    }

    /**
     * The URL is trimmed before parsing so surrounding whitespace does not end up in the Uri. The
     * request may run over Wi-Fi, mobile data and roaming, and its notification stays visible
     * while running and after completion.
     */
    private fun downloadPdf(url: String) {
        val downloadUri = Uri.parse(url.trim())
        val request = DownloadManager.Request(downloadUri).apply {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setAllowedOverRoaming(true)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }

        downloadManager.enqueue(request)
    }

    /**
     * Injection comes before super.onCreate and before getPdfUrl, which reads both injected
     * fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MiscComponentImpl
            .builder()
            .setApplicationComponent(ApplicationComponentHolder.getComponent())
            .build()
            .injectLegalTermsActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityPdfRendererBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d(legalId)

        setupToolbar()
        trackTermsView()

        pdfUrl = getPdfUrl(registrationInfoDataSource).also {
            Timber.d("Legal PDF url: %s", it)
        }

        // Returns before adding the viewer, so an unknown id or a missing other-terms URL leaves
        // only the error dialog.
        if (pdfUrl == null) {
            Timber.d("Legal PDF url is empty")
            AlertDialogs.createUnknownErrorDialog(this, null)
            return
        }

        // On recreation the fragment manager restores the viewer it already holds, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragmentContainer, DocumentViewerFragment.newInstance(pdfUrl!!))
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cgvcgu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_download -> {
                // A null or blank URL skips the download and the event falls through to super.
                pdfUrl?.takeIf(String::isNotBlank)?.let {
                    downloadPdf(it)
                    return true
                }
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The first matching branch wins. For example, ARG_IS_VBI_TERMS_CONDITIONS_OF_CHECKOUT
     * requests TERMS_VBI with the route campaign code, which may be null. Sale, use and cookie
     * policy also pass the registration data source, and any unmatched id yields null.
     */
    private fun getPdfUrl(registrationInfoDataSource: RegistrationInfoDataSource) = when {
        isTermsOfCheckout -> pdfConfig.getLegalUrl(LegalDocument.TERMS_CHECKOUT)
        isVbiTermsOfCheckout -> pdfConfig.getLegalUrl(LegalDocument.TERMS_VBI, vbiSuffix = vbiTerms)
        isTermsOfSale -> pdfConfig.getLegalUrl(LegalDocument.TERMS_SALE, registrationInfoDataSource)
        isTermsOfUse -> pdfConfig.getLegalUrl(LegalDocument.TERMS_USE, registrationInfoDataSource)
        isCookiePolicy -> pdfConfig.getLegalUrl(LegalDocument.COOKIE_POLICY, registrationInfoDataSource)
        isOtherLegalTerms -> pdfConfig.getLegalUrl(LegalDocument.OTHER_LEGAL_TERMS, otherUrl = otherLegalTerms)
        else -> null
    }
}
