/*
 * Shows a message built from an email address and lets the user sign up, pick a country site, or
 * open another app. The view model builds the screen state from the activity's route parameter,
 * and that state fills the message, the sign-up text and a list. The list adapter calls back into
 * onCountrySelected and launchAppOrOpenStore. Only country selection sets RESULT_OK; sign-up and
 * the toolbar close finish without setting a result.
 */
package com.garrinia.features.userengagement.login.ui

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.router.features.userengagement.login.LoginRedirectionActivityParameter
import com.dornero.router.vpcore.external.ExternalActivityLink
import com.dornero.router.vpcore.external.ExternalParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.app.App
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.requireParameterFromActivity
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.content.getAppCompatDrawable
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.countrylist.Country
import com.garrinia.features.userengagement.login.R
import com.garrinia.features.userengagement.login.databinding.ActivityLoginRedirectionBinding
import com.garrinia.features.userengagement.login.presentation.SiteSelectionViewModel
import com.garrinia.features.userengagement.login.ui.di.DaggerLoginComponent
import com.garrinia.router.intentbuilder.ue.UserEngagementIntentBuilder
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

internal class LoginRedirectionActivity : CoreActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SiteSelectionViewModel>
    @Inject
    lateinit var router: Router

    /**
     * Lazy because the factory is injected at the start of onCreate and must be set before first
     * access.
     */
    private val viewModel: SiteSelectionViewModel by lazy {
        activityViewModel(SiteSelectionViewModel::class.java, viewModelFactory)
    }
    private lateinit var viewBinding: ActivityLoginRedirectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the view model and router are both used later in onCreate.
        DaggerLoginComponent.builder()
            .applicationComponent(ApplicationComponentHolder.getComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        viewBinding = ActivityLoginRedirectionBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setupToolbar()
        // The parameter is required here; the returned state supplies the email, current country
        // and both redirection lists.
        val loginData = viewModel.buildSelectionState(requireParameterFromActivity<LoginRedirectionActivityParameter>())
        showPopinText(loginData.email)
        showSubscribeText(loginData.currentCountry)
        showCountries(loginData.countryRedirectionList, loginData.appRedirectionList)
    }

    private fun openSignUpScreen() {
        // Sign-up replaces this screen with a fade, and finish keeps back navigation from
        // returning here.
        startActivity(UserEngagementIntentBuilder(router).buildIntent(this))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    private fun showPopinText(email: String?) {
        viewBinding.messageTextView.text =
            ResourceStrings.formatString(
                R.string.mobile_prelogin_crosslogin_popin_text,
                viewBinding.messageTextView.context,
                email
            )
    }

    private fun showCountries(countryRedirectionList: List<Country>, appRedirectionList: List<App>) {
        when {
            // The section title is hidden when there are no countries, while app entries are still
            // passed to the adapter.
            countryRedirectionList.isEmpty() -> viewBinding.dorneroSectionTitle.hide()
            else -> viewBinding.dorneroSectionTitle.show()
        }
        viewBinding.availableSiteIdList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = CountryAppListAdapter(
                countryRedirectionList,
                appRedirectionList,
                ::onCountrySelected,
                ::launchAppOrOpenStore
            )
        }
    }

    private fun showSubscribeText(currentCountry: Country) {
        viewBinding.registrationTextView
            .apply {
                // The current country's name resource is resolved to text before being formatted
                // into the sign-up message.
                text = ResourceStrings.formatString(
                    R.string.mobile_prelogin_crosslogin_popin_subscribe,
                    context,
                    ResourceStrings.getStringById(currentCountry.nameRes, context)
                )
                setOnClickListener { openSignUpScreen() }
            }
    }

    private fun launchAppOrOpenStore(app: App) {
        // A launch intent exists only when the package is installed and launchable; otherwise the
        // store page for that package is opened.
        packageManager.getLaunchIntentForPackage(app.packageName)?.let {
            startActivity(it)
        } ?: openStore(app)
    }

    private fun onCountrySelected(country: Country) {
        // The selection goes to the view model first, then RESULT_OK tells the caller a country
        // was chosen.
        viewModel.selectCountry(country)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun openStore(app: App) {
        // The router turns the package name into an external store intent.
        val externalStoreIntent = router.createIntent(
            this,
            ExternalActivityLink(ExternalParameter.StoreParameter(app.packageName))
        )
        startActivity(externalStoreIntent)
    }

    private fun setupToolbar() {
        with(viewBinding) {
            toolbar.apply {
                // A cross icon replaces the up arrow and the title is hidden; tapping it closes
                // the screen without setting a result.
                navigationIcon = (context.getAppCompatDrawable(R.drawable.ic_cross))
                setSupportActionBar(this)
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowTitleEnabled(false)
                }
                setNavigationOnClickListener { finish() }
            }
        }
    }
}
