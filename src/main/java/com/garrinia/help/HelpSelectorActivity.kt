/*
 * Shows the help hub with three entries. FAQ opens the knowledge base page, contact picks a
 * native, legacy or marketplace contact page from the intent's HelpSelectorParameter, and chat
 * opens the live chat URL. The chat entry is driven by ChatViewModel: onCreate observes its state
 * and then calls loadConfiguration. Loading shows a delayed wait dialog, error or success hides
 * it, and success shows or hides the chat entry from the configuration's enabled flag.
 */
package com.garrinia.help

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dornero.router.features.help.HelpAndContactsLink
import com.dornero.router.features.help.HelpSelectorParameter
import com.dornero.router.features.help.UnifiedContactFormLink
import com.dornero.router.features.help.UnifiedContactFormParameter
import com.dornero.router.features.marketplace.MktContactWebViewLink
import com.dornero.vpcore.route.getParameterFromIntent
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.datasource.config.WebServiceUrls
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.features.shared.WaitDialog
import com.garrinia.help.ChatViewModel.ChatState
import com.garrinia.help.injection.HelpComponentImpl
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import javax.inject.Inject

class HelpSelectorActivity : ToolbarBaseActivity() {

    /**
     * Set by injectMembers through the help component. onCreate reads it to build viewModel, so
     * injection has to have run by then or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ChatViewModel>

    private lateinit var viewModel: ChatViewModel

    /**
     * These lookups only work after setContentView, which onCreate calls before the first access.
     * NONE skips locking because they are read from UI callbacks.
     */
    private val faqView: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.itemFaq) }
    private val contactView: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.itemContact) }
    private val chatView: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.itemChat) }

    /**
     * Opens the unified contact form with the live chat URL as chatWebPage, whereas openHelpPage
     * opens the same form without one.
     */
    private fun openWebpage(webpage: String, ignoredView: View) {
        val router = router
        val intent = router.createIntent(this, UnifiedContactFormLink(UnifiedContactFormParameter(chatWebPage = webpage)))
        startActivity(intent)
    }

    private fun onContactClicked(unusedView: View) {
        MixpanelEvent2.EventBuilder.forEvent("Look for help contact").track(this)
        // If the intent carries no HelpSelectorParameter, nothing opens, although the event above
        // has already been tracked.
        val webViewParameter = this.intent.getParameterFromIntent<HelpSelectorParameter>()

        webViewParameter?.let {
            // NATIVE opens the unified contact form, LEGACY the contact web page in
            // HelpAndContactsActivity, and MARKETPLACE the marketplace contact page.
            when (ContactFormHelper.selectDestination(this.app, webViewParameter)) {
                HelpOption.NATIVE -> openHelpPage()
                HelpOption.LEGACY -> openContactPage()
                HelpOption.MARKETPLACE -> openMarketplaceContact()
            }
        }
    }

    private fun onQuestionClicked(unusedView: View) {
        MixpanelEvent2.EventBuilder.forEvent("Look for help question").track(this)
        // "help" selects knowledge base mode in HelpAndContactsActivity, since only "contact"
        // turns on contact mode there.
        startActivity(router.createIntent(this, HelpAndContactsLink("help")))
    }

    override fun getSelectedItem(): Int = SELECTED_ITEM

    override fun injectMembers() {
        HelpComponentImpl.builder()
            .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
            .injectHelpSelectorActivity(this)
    }

    private fun openHelpPage() {
        val intent = router.createIntent(this, UnifiedContactFormLink())
        startActivity(intent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_selector)
        // The provider returns the same ChatViewModel for this activity across configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[ChatViewModel::class.java]
        if (ResourceUtils.isLargeScreen(this)) {
            showCloseNavigationIcon()
        } else {
            configureStatusBar()
        }
        // No click listener is attached to the chat entry here; showChatButton binds it only when
        // an enabled configuration arrives.
        observeViewState()
        faqView.setOnClickListener(createQuestionClickListener())
        contactView.setOnClickListener(createContactClickListener())
        viewModel.loadConfiguration()
    }

    public override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        showToolbarTitle(getLocalizedString(R.string.checkout_help_title))
        return super.onPrepareOptionsMenu(menu)
    }

    @SuppressLint("InlinedApi")
    private fun configureStatusBar() {
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
    }


    override fun onResumeExtra() {
        MixpanelEvent2.EventBuilder.forEvent("Look for help").track(this)
    }

    private fun openContactPage() {
        startActivity(router.createIntent(this, HelpAndContactsLink("contact")))
    }

    private fun openMarketplaceContact() {
        startActivity(router.createIntent(this, MktContactWebViewLink(WebServiceUrls.getMarketPlaceContact())))
    }

    private fun createQuestionClickListener() =
        View.OnClickListener { view -> onQuestionClicked(view) }

    private fun createContactClickListener() =
        View.OnClickListener { view -> onContactClicked(view) }

    private fun createWebpageClickListener(webpage: String) =
        View.OnClickListener { view -> openWebpage(webpage, view) }

    private fun observeViewState() {
        viewModel.state.observe(this) {
            handleViewState(it)
        }
    }

    private fun handleViewState(state: ChatState) {
        when (state) {
            // Both error and success hide the dialog. On error the chat entry keeps the visibility
            // the layout gave it.
            ChatState.LoadingState -> WaitDialog.showDelayed(this)
            ChatState.ErrorState -> WaitDialog.hide()
            is ChatState.Success -> showChatButton(state.chatFeatureConfiguration)
        }
    }

    private fun showChatButton(configuration: ChatFeatureConfiguration) {
        WaitDialog.hide()
        chatView.run {
            // A disabled configuration hides the entry. An enabled one shows it and binds its
            // click to openWebpage with liveChatUrl, replacing any earlier listener.
            if (configuration.enabled) {
                show()
                setOnClickListener(createWebpageClickListener(configuration.configurationDetails.liveChatUrl))
            } else {
                hide()
            }
        }
    }

}

private const val SELECTED_ITEM = 5
