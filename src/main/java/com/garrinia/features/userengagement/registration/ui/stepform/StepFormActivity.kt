/*
 * Runs a multi-step registration form in a pager whose page changes only when
 * RegistrationViewModel3 publishes a new StepFormState. Pages report entered values and field
 * errors to this activity, which forwards them to the view model. The view model sends back two
 * streams: a state stream (loading, error, or a form to render) and one-shot NavigationTarget
 * events that become dialogs, handler calls or screen launches. Facebook connection results and
 * registration outcomes return through the listener interfaces implemented here. The current index
 * and form model are written to the Bundle and given back to the view model when the activity is
 * recreated.
 */
package com.garrinia.features.userengagement.registration.ui.stepform

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dornero.router.features.userengagement.login.LoginActivityLink
import com.dornero.router.features.userengagement.login.LoginParameter
import com.dornero.router.features.userengagement.registration.FacebookRegistrationActivityLink
import com.dornero.router.features.userengagement.registration.RegistrationConfirmationDialogLink
import com.dornero.router.features.userengagement.registration.StepFormParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.getParameterFromIntent
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.base.Event2
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.os.putIntValue
import com.garrinia.core.utils.kotlinx.android.os.putParcelableValue
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.features.launcher.LauncherNavigator
import com.garrinia.features.userengagement.facebook.ConnectionResult
import com.garrinia.features.userengagement.facebook.ConnectionResultListener
import com.garrinia.features.userengagement.facebook.FacebookConnector
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.databinding.ActivityStepFormBinding
import com.garrinia.features.userengagement.registration.presentation.NavigationTarget
import com.garrinia.features.userengagement.registration.presentation.RegistrationViewModel3
import com.garrinia.features.userengagement.registration.presentation.StepFormState
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationCallback
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationCoordinator
import com.garrinia.features.userengagement.registration.presentation.model.MemberModel
import com.garrinia.features.userengagement.registration.presentation.model.StepFormModel
import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.StepFormPagerAdapter
import com.garrinia.features.userengagement.registration.ui.stepform.di.StepFormComponent
import com.garrinia.features.userengagement.registration.ui.stepform.di.StepFormComponentImpl
import com.garrinia.features.userengagement.registration.ui.stepform.view.StepFormPageFragment
import com.garrinia.features.userengagement.smartlock.SaveCredentialRequest
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.validation.ValidationResultHandler
import io.reactivex.disposables.CompositeDisposable

/**
 * Acts as the listener for page fragments, Facebook connection results, dialog dismissal and
 * registration outcomes, so each of these reaches the view model or navigation from one place.
 */
class StepFormActivity :
    CoreActivity(),
    StepFormPageListener,
    ConnectionResultListener,
    DialogInterface.OnDismissListener,
    RegistrationCallback {

    // region Dependency injection
    internal lateinit var viewModelFactory: ViewModelFactory<RegistrationViewModel3>
    /**
     * Connected in onCreate and disconnected in onDestroy, but it is given this activity as
     * listener only once onStepComplete is called.
     */
    internal lateinit var facebookConnector: FacebookConnector
    internal lateinit var generalErrorDialogHandler: LauncherErrorHandler
    internal lateinit var validationResultHandler: ValidationResultHandler
    /**
     * Receives this activity as its RegistrationCallback, so its outcomes arrive in onSuccess and
     * onError.
     */
    internal lateinit var registrationResultDelegate: RegistrationCoordinator
    internal lateinit var startupAppLauncher: LauncherNavigator
    internal lateinit var router: Router
    // endregion

    // region view state
    internal lateinit var viewModel: RegistrationViewModel3
    /**
     * Assigned after the LiveData observers are registered in onCreate; LiveData delivers only
     * once the lifecycle is started, so the observers run after this is set.
     */
    internal lateinit var viewBinding: ActivityStepFormBinding
    private val disposables = CompositeDisposable()
    private val saveCredentialRequest = SaveCredentialRequest()
    /**
     * The cast holds only after onCreate has installed a StepFormPagerAdapter on the pager, so
     * this must not be read before that point.
     */
    private val stepFormPagerAdapter: StepFormPagerAdapter by lazy {
        viewBinding.viewPager.adapter as StepFormPagerAdapter
    }
    // endregion

    // region interaction
    private var smoothScrollEnabled = true
    // endregion

    // region dependency injection
    private val stepFormComponent: StepFormComponent by lazy {
        StepFormComponentImpl.builder()
            .applicationComponent(ApplicationComponentHolder.getComponent())
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit dependencies are set before the
        // base class runs.
        stepFormComponent.injectStepForm(this)
        super.onCreate(savedInstanceState)

        // A country change from any fragment discards progress and returns the view model to its
        // initial state.
        supportFragmentManager.setFragmentResultListener("ON_COUNTRY_CHANGED", this) { _, _ ->
            viewModel.resetToInitialState()
        }
        viewModel = activityViewModel(RegistrationViewModel3::class.java, viewModelFactory)
        viewModel.getStateLiveData().observe(this, stateObserver())
        viewModel.getResultLiveData().observe(this, resultObserver())

        // The callback given here is what navigates home once the credential save started in
        // showValidationSuccess completes.
        saveCredentialRequest.registerForActivity(this) { launchHomeActivity() }
        facebookConnector.connect(this)

        viewBinding = ActivityStepFormBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setupToolbar(viewBinding.toolbar)

        viewBinding.viewPager.run {
            adapter = StepFormPagerAdapter(this@StepFormActivity)
            // Swiping is off, so pages move only through setCurrentItem in submitPages.
            isUserInputEnabled = false
        }
        // Receives null on a fresh start or when no form model was saved, leaving the view model
        // to choose the starting state.
        viewModel.onStateRestored(restoreState(savedInstanceState))
    }

    /**
     * Loading is checked first, so a state that is loading and also carries a throwable shows only
     * the loader; null states are ignored.
     */
    private fun stateObserver() = Observer(stateObserver@{ state: StepFormState? ->
        if (state == null) return@stateObserver
        when {
            state.isLoading -> viewBinding.loader.show()
            state.throwable != null -> showError(state.throwable)
            else -> renderState(state)
        }
    })

    private fun resultObserver() = Observer(eventObserver@{ event: Event2<NavigationTarget> ->
        val target = event.getContentIfNotHandled() ?: return@eventObserver
        when (target) {
            NavigationTarget.Skip -> finish()
            // Back leaves the form for the home flow; moving one page back is handled by
            // goToPreviousStep instead.
            NavigationTarget.Back -> launchHomeActivity()
            is NavigationTarget.RegistrationConfirmationTarget -> showRegistrationConfirmation(target)
            is NavigationTarget.RegistrationResult -> handleRegistrationResult(target)
            is NavigationTarget.ValidationSuccess -> showValidationSuccess(target)
            is NavigationTarget.ValidationError -> showValidationError(target)
            is NavigationTarget.FacebookValidationSuccess -> showFacebookSuccess(target)
            is NavigationTarget.FacebookValidationError -> showFacebookError(target)
            is NavigationTarget.Cancel -> cancelRegistration()
            // Home needs no action; listing it keeps the when exhaustive over targets.
            NavigationTarget.Home -> Unit
        }
    })

    /**
     * The loader is hidden before the handler runs; the unavailable dialog is shown only if the
     * handler calls its error listener.
     */
    private fun showError(throwable: Throwable) {
        viewBinding.loader.hide()
        generalErrorDialogHandler
            .withErrorListener {
                AlertDialogs.showUnavailableDialog(this@StepFormActivity, null)
            }
            .handleError(this, throwable)
    }

    /**
     * Both Facebook outcomes close this form before opening a new screen: login with the Facebook
     * parameter, or Facebook registration with the value the handler supplies.
     */
    private fun showFacebookError(target: NavigationTarget.FacebookValidationError) {
        viewBinding.loader.hide()
        validationResultHandler.handleFacebookError(
            activity = this,
            error = target.throwable,
            fbConnectionResult = target.connectionResult,
            onFacebookAccountWithoutAssociation = { finish(); startActivity(router.createIntent(this, LoginActivityLink(LoginParameter.FacebookLoginParameter(it)))) },
            onFacebookAccountNotFound = { finish(); startActivity(router.createIntent(this, FacebookRegistrationActivityLink(it, true))) },
        )
    }

    /**
     * Unlike the email path, a successful Facebook validation goes straight home without saving
     * credentials.
     */
    private fun showFacebookSuccess(target: NavigationTarget.FacebookValidationSuccess) {
        validationResultHandler.handleValidationAction(
            activity = this,
            validationAction = target.validationAction,
            onValidationSuccess = ::launchHomeActivity,
        )
    }

    /**
     * Passes the sign-up method, member and response on together; the result returns through
     * onSuccess or onError.
     */
    private fun handleRegistrationResult(target: NavigationTarget.RegistrationResult) {
        registrationResultDelegate.register(
            appCompatActivity = this,
            signUpMethod = target.signUpMethod,
            memberModel = target.memberModel,
            registrationResponse = target.registrationResponse,
            callback = this,
        )
    }

    /**
     * On success the email and password are saved, and navigation home follows through the
     * callback registered in onCreate.
     */
    private fun showValidationSuccess(target: NavigationTarget.ValidationSuccess) {
        validationResultHandler.handleValidationAction(
            activity = this,
            validationAction = target.validationAction
        ) {
            saveCredentialRequest.save(
                this@StepFormActivity,
                target.memberModel.email,
                target.memberModel.password
            )
        }
    }

    private fun showValidationError(target: NavigationTarget.ValidationError) {
        viewBinding.loader.hide()
        validationResultHandler.handleError(this, target.throwable)
    }

    private fun cancelRegistration() {
        // Closes this activity and the activities beneath it that share its affinity, not just the
        // form.
        ActivityCompat.finishAffinity(this)
    }

    /**
     * The dialog is shown by the fragment manager with no tag; because this activity is a
     * DialogInterface.OnDismissListener, onDismiss finishes it.
     */
    private fun showRegistrationConfirmation(target: NavigationTarget.RegistrationConfirmationTarget) {
        val link = RegistrationConfirmationDialogLink(target.firstName, target.email)
        val dialog = router.createFragment(link) as DialogFragment
        dialog.show(supportFragmentManager, null)
    }

    private fun launchHomeActivity() {
        // The deep link is passed on only when the launching intent carries a StepFormParameter;
        // otherwise null is passed.
        val parameter = intent.getParameterFromIntent<StepFormParameter>()
        startupAppLauncher.navigateAfterLaunch(this, parameter?.deepLink)
    }

    /**
     * Only a successful connection reaches the view model; any other result shows a generic error
     * dialog and leaves the state unchanged.
     */
    override fun onConnectionResult(fbConnectionResult: ConnectionResult) {
        if (fbConnectionResult is ConnectionResult.Success) {
            viewModel.onFacebookConnectionResult(fbConnectionResult)
        } else {
            AlertDialogs.showDialogIfActive(
                this@StepFormActivity,
                AlertDialogs.createDefaultDialog(
                    this@StepFormActivity,
                    ResourceStrings.getStringById(R.string.mobile_prelogin_facebookconnect_unexpected_error_title, this@StepFormActivity),
                    ResourceStrings.getStringById(R.string.mobile_prelogin_facebookconnect_unexpected_error_text, this@StepFormActivity)
                )
            )
        }
    }

    /**
     * Returns null when there is no bundle or the saved model is missing or of another type; a
     * missing index falls back to 0.
     */
    private fun restoreState(savedInstanceState: Bundle?): StepFormState? {
        if (savedInstanceState == null) return null
        val index = savedInstanceState.getInt("step_form_current_index", 0)
        val stepForm = savedInstanceState.getParcelable<Parcelable>("step_form_model") as? StepFormModel
            ?: return null
        // The restored page is shown without a scroll animation
        smoothScrollEnabled = false
        return StepFormState.createFor(index, stepForm)
    }

    /**
     * Page numbers shown are one-based: currentStepIndex 1 in a 4-page model passes 2 and 4 to the
     * format, and a null model passes null as the count.
     */
    private fun updateTitle(state: StepFormState) {
        viewBinding.toolbarTitle.text = getString(R.string.slash)
            .format(state.currentStepIndex + 1, state.stepFormModel?.pageCount)
    }

    /**
     * The page is selected in the callback passed to submitSteps, and smooth scrolling is turned
     * back on there, so only the first move after a restore is instant.
     */
    private fun submitPages(state: StepFormState) {
        state.stepFormModel?.let {
            stepFormPagerAdapter.submitSteps(it.pages) {
                viewBinding.viewPager.setCurrentItem(state.currentStepIndex, smoothScrollEnabled)
                smoothScrollEnabled = true
            }
        }
    }

    /**
     * The loader is hidden last, after the title and pages are updated.
     */
    private fun renderState(state: StepFormState) {
        updateTitle(state)
        submitPages(state)
        viewBinding.loader.hide()
    }

    /**
     * Clears the title so only toolbarTitle shows the step count; the up arrow is handled in
     * onOptionsItemSelected.
     */
    private fun setupToolbar(view: Toolbar) {
        setSupportActionBar(view)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
    }

    /**
     * Only the loader is hidden here; nothing else is shown by this method.
     */
    override fun onError(throwable: Throwable) {
        viewBinding.loader.hide()
    }

    /**
     * The registered member is passed back to the view model, which decides what follows.
     */
    override fun onSuccess(member: MemberModel) {
        viewModel.onMemberSelected(member)
    }

    /**
     * Each page value, including null, moves the form forward through the view model.
     */
    override fun onPageValueChanged(pageValue: String?) {
        viewModel.goToNextStep(pageValue)
    }

    /**
     * Facebook results are delivered only after this call attaches the listener.
     */
    override fun onStepComplete() {
        facebookConnector.setListener(this)
    }

    /**
     * Each page fragment attached here, including one restored by the system, gets this activity
     * as its listener.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is StepFormPageFragment) {
            fragment.setListener(this)
        }
    }

    /**
     * super is not called, so the back key never closes the activity directly; the view model
     * decides, for example by emitting Back.
     */
    override fun onBackPressed() {
        viewModel.goToPreviousStep()
    }

    /**
     * Disposables, the credential request, the Facebook connection and the adapter are released
     * before the base class is destroyed.
     */
    override fun onDestroy() {
        disposables.dispose()
        saveCredentialRequest.unregister()
        facebookConnector.disconnect()
        stepFormPagerAdapter.dispose()
        super.onDestroy()
    }

    /**
     * Any dialog that reports its dismissal here finishes the activity, whatever the dialog was.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        finish()
    }

    /**
     * The up arrow behaves like the back key; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            viewModel.goToPreviousStep()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Nothing is written when there is no state yet; the keys must match those read in
     * restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.getStateLiveData().value?.let { state ->
            outState.putParcelableValue("step_form_model", state.stepFormModel)
            outState.putIntValue("step_form_current_index", state.currentStepIndex)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Field errors from a page are only passed on for tracking; they do not change the state here.
     */
    override fun onStepChanged(validationError: ValidationResult2.Invalid) {
        viewModel.trackFieldError(validationError)
    }
}
