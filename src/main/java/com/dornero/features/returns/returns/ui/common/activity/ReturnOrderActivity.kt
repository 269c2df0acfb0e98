/*
 * Runs the multi-step return flow in one activity, whose screens are fragments that a Navigator
 * swaps in response to a shared ReturnOrderViewModel. onCreate injects fields from a lazily built
 * component and obtains the view model. It then subscribes to four LiveData streams. Result events
 * pick the next fragment or dialog, screen state drives the loading view, errors and finishing,
 * toolbar state restyles the action bar, and return documents open as PDFs. Back presses and the
 * up arrow go to the view model as Cancel, and a Loading event runs handleBackPress, which
 * consults the top fragment's BackHandler. Each back stack change rebuilds the toolbar through
 * ToolbarManager and hands it to viewModel.setToolbar.
 */
package com.dornero.features.returns.returns.ui.common.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.MainEvent
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.ReturnEvent
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.ScreenState
import com.dornero.features.returns.returns.presentation.common.model.ReturnDocumentPresentation
import com.dornero.features.returns.returns.presentation.common.model.ToolbarState
import com.dornero.features.returns.returns.ui.additems.fragment.AddItemsFragment
import com.dornero.features.returns.returns.ui.addressbook.fragment.AddressBookFragment
import com.dornero.features.returns.returns.ui.common.di.ReturnOrderComponent
import com.dornero.features.returns.returns.ui.common.di.ReturnOrderComponentImpl
import com.dornero.features.returns.returns.ui.common.di.ReturnOrderComponentProvider
import com.dornero.features.returns.returns.ui.common.fragment.BackHandler
import com.dornero.features.returns.returns.ui.common.manager.DialogManager
import com.dornero.features.returns.returns.ui.common.manager.Navigator
import com.dornero.features.returns.returns.ui.common.manager.PdfManager
import com.dornero.features.returns.returns.ui.common.manager.ToolbarManager
import com.dornero.features.returns.returns.ui.databinding.ActivityReturnOrderBinding
import com.dornero.features.returns.returns.ui.messagesent.fragment.MessageSentFragment
import com.dornero.features.returns.returns.ui.modifyreturn.fragment.ModifyReturnFragment
import com.dornero.features.returns.returns.ui.pickoption.fragment.PickOptionFragment
import com.dornero.features.returns.returns.ui.pickreturntype.fragment.PickReturnTypeFragment
import com.dornero.features.returns.returns.ui.pickuppointschedule.fragment.PickupPointScheduleDialogFragment
import com.dornero.features.returns.returns.ui.pickuppointselection.fragment.PickupPointSelectionFragment
import com.dornero.features.returns.returns.ui.returnpreview.fragment.ReturnPreviewFragment
import com.dornero.features.returns.returns.ui.returnreason.fragment.ReturnReasonFragment
import com.dornero.features.returns.returns.ui.sendmessage.fragment.SendMessageFragment
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.getParameterFromActivity
import com.garrinia.app.initializers.member.getOrCreateMemberComponent
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.os.putIntValue
import com.garrinia.core.utils.kotlinx.android.os.putParcelableValue
import com.garrinia.core.utils.kotlinx.android.os.putSerializableValue
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements ReturnOrderComponentProvider by handing out the single component built lazily below.
 */
class ReturnOrderActivity : CoreActivity(), ReturnOrderComponentProvider {

    private lateinit var viewModel: ReturnOrderViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ReturnOrderViewModel>

    @Inject
    lateinit var toolbarManager: ToolbarManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var pdfManager: PdfManager

    @Inject
    lateinit var router: Router

    private lateinit var binding: ActivityReturnOrderBinding

    /**
     * Built on first access, which is injectDependencies at the start of onCreate, and reused for
     * the activity's lifetime. The router argument comes from getParameterFromActivity.
     */
    private val component: ReturnOrderComponent by lazy {
        ReturnOrderComponentImpl.newBuilder()
            .setActivity(this)
            .setRouter(getParameterFromActivity())
            .setFragmentManager(supportFragmentManager)
            .setMemberComponent(getOrCreateMemberComponent())
            .build()
    }

    override fun getReturnOrderComponent(): ReturnOrderComponent {
        return component
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before viewModelFactory is read on the next
        // lines, so every injected lateinit field is set by then.
        injectDependencies()
        super.onCreate(savedInstanceState)
        // Created through the injected factory. It must exist before any observe call below and
        // before setupToolbar registers the back stack listener that calls setToolbar.
        viewModel = activityViewModel(ReturnOrderViewModel::class.java, viewModelFactory)
        lockOrientation()
        binding = ActivityReturnOrderBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupToolbar()
        observeMainState()
        observeNavigationState()
        observeToolbarState()
        // Every document emitted by returnDocument is passed straight to pdfManager.openPdf.
        viewModel.returnDocument.observe(this) { document -> handlePdfRequest(document) }
        // After recreation the fragment manager restores its own stack, so Dismiss is sent only on
        // a fresh start, when savedInstanceState is null.
        if (savedInstanceState == null) {
            viewModel.handleAction(MainEvent.Dismiss)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockOrientation() {
        // Assigning requestedOrientation can throw IllegalStateException on some platform
        // versions. The error is logged and the activity keeps whatever orientation it has.
        try {
            if (!ResourceUtils.isLargeScreen(this)) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            // The title is drawn in the custom toolbarTitle view set by onToolbarStateChanged, so
            // the action bar's own title stays hidden.
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        addBackStackListener()
    }

    /**
     * The home (up) arrow sends Cancel, and the item is still passed to super, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            viewModel.handleAction(MainEvent.Cancel)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so the platform's default back behaviour never runs. What happens
     * depends on how the view model answers Cancel, for example by emitting ReturnEvent.Loading,
     * which reaches handleBackPress.
     */
    override fun onBackPressed() {
        viewModel.handleAction(MainEvent.Cancel)
    }

    private fun observeMainState() {
        viewModel.result.observe(this) { action ->
            handleMainState(action)
        }
    }

    private fun observeNavigationState() {
        viewModel.state.observe(this) { state ->
            handleNavigationState(state)
        }
    }

    private fun observeToolbarState() {
        viewModel.toolbarState.observe(this) { state ->
            onToolbarStateChanged(state)
        }
    }

    private fun injectDependencies() {
        component.injectReturnOrderActivity(this)
    }

    /**
     * The when covers every ReturnEvent. Most branches replace the current screen through
     * navigator.pushFragmentReplace. ReturnReason passes productId and newQuantity under "arg:"
     * keys. PickupPointSchedule goes through dialogManager instead of the navigator. Loading runs
     * the back-press logic.
     */
    private fun handleMainState(state: ReturnEvent) {
        when (state) {
            is ReturnEvent.Idle -> navigator.pushFragmentReplace(ModifyReturnFragment())
            is ReturnEvent.Reload -> navigator.pushFragmentReplace(AddItemsFragment())
            is ReturnEvent.Reset -> navigator.pushFragmentReplace(PickupPointSelectionFragment())
            is ReturnEvent.Skip -> navigator.pushFragmentReplace(PickReturnTypeFragment())
            is ReturnEvent.Confirm -> navigator.pushFragmentReplace(PickOptionFragment())
            is ReturnEvent.Retry -> navigator.pushFragmentReplace(ReturnPreviewFragment())
            is ReturnEvent.Start -> navigator.pushFragmentReplace(MessageSentFragment())
            is ReturnEvent.Empty -> navigator.pushFragmentReplace(SendMessageFragment())
            is ReturnEvent.ReturnReason -> navigator.pushFragmentReplace(
                ReturnReasonFragment(),
                Bundle()
                    .putSerializableValue("arg:productId", state.productId)
                    .putIntValue("arg:newQuantity", state.newQuantity)
            )
            is ReturnEvent.PickupPointSchedule -> dialogManager.show(
                PickupPointScheduleDialogFragment(),
                Bundle().putParcelableValue(
                    "arg:pickup_point", state.pickupPointPresentation
                )
            )
            is ReturnEvent.Loading -> handleBackPress()
            is ReturnEvent.Close -> navigator.pushFragmentReplace(AddressBookFragment())
        }
    }

    /**
     * Initial and Loaded toggle the loading view, Success finishes the activity, Failure goes to
     * the error dialog path, and FragmentNavigation hands the reporting fragment to
     * handleFinishedFragment.
     */
    private fun handleNavigationState(state: ScreenState) {
        when (state) {
            is ScreenState.Initial -> showLoading()
            is ScreenState.Loaded -> hideLoading()
            is ScreenState.Success -> finish()
            is ScreenState.Failure -> showErrorDialog(state)
            is ScreenState.FragmentNavigation -> handleFinishedFragment(state.fromFragment)
        }
    }

    private fun showLoading() {
        binding.loading.show()
    }

    private fun hideLoading() {
        binding.loading.hide()
    }

    private fun onToolbarStateChanged(toolbarState: ToolbarState) {
        binding.toolbarTitle.setText(toolbarState.title)
        updateActionBar(toolbarState)
    }

    private fun handlePdfRequest(document: ReturnDocumentPresentation) {
        pdfManager.openPdf(document)
    }

    /**
     * Both listeners, the two-argument one and the one-argument one, end in handleError with the
     * same failure. The dialog's outcome therefore depends only on the failure subtype.
     */
    private fun showErrorDialog(failure: ScreenState.Failure) {
        hideLoading()
        dialogManager.setDialogListeners(
            { _, _ -> handleError(failure) },
            { handleError(failure) }
        )
    }

    private fun updateActionBar(
        toolbarState: ToolbarState
    ): ActionBar? {
        // With no action bar the method returns null and changes nothing. Otherwise the indicator
        // drawable is loaded from toolbarState.homeAsUpIndicator.
        val actionBar = supportActionBar ?: return null
        actionBar.setHomeAsUpIndicator(
            AppCompatResources.getDrawable(baseContext, toolbarState.homeAsUpIndicator)
        )
        // One flag drives both up display and home display, so they are always shown or hidden
        // together.
        actionBar.setDisplayHomeAsUpEnabled(toolbarState.showHomeAsUpIndicator)
        actionBar.setDisplayShowHomeEnabled(toolbarState.showHomeAsUpIndicator)
        return actionBar
    }

    /**
     * A generic failure runs the back-press logic and may pop or finish. A network failure only
     * hides the loading view and leaves the current screen in place.
     */
    private fun handleError(failure: ScreenState.Failure) = when (failure) {
        is ScreenState.Failure.GenericFailure -> handleBackPress()
        is ScreenState.Failure.NetworkFailure -> hideLoading()
    }

    private fun handleBackPress() {
        // The top fragment is taken as the last entry in supportFragmentManager.fragments. With no
        // fragments the run branch finishes the activity.
        val currentFragment = supportFragmentManager.fragments.lastOrNull()
        currentFragment?.let {
            // The current fragment's BackHandler decides whether to navigate, block, or pop.
            val backHandler = it as? BackHandler
            // Example: a BackHandler with canGoBack() true and hasUnsavedChanges() false is
            // reported to the view model as NavigateFromFragment, and nothing is popped here.
            if (backHandler != null && backHandler.canGoBack() && !backHandler.hasUnsavedChanges()) {
                viewModel.handleAction(MainEvent.NavigateFromFragment(it))
                return
            }
            // handleBackPress() is called only when the first check failed, and it can act on its
            // own. A false return blocks the press, but only if there are no unsaved changes.
            val shouldBlockBackPress: Boolean =
                backHandler != null && !backHandler.handleBackPress() && !backHandler.hasUnsavedChanges()
            if (shouldBlockBackPress) return
            // Example: with two back stack entries the top one is popped. With one or zero, or a
            // fragment without a BackHandler on a single-entry stack, the activity finishes.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        } ?: kotlin.run {
            finish()
        }
    }

    /**
     * Fragments other than these two are ignored here.
     */
    private fun handleFinishedFragment(fragment: Fragment) {
        when (fragment) {
            is MessageSentFragment -> {
                // Sets result code 3 before finishing so the calling activity receives it.
                setResult(3)
                finish()
            }
            is ReturnPreviewFragment -> {
                // Starts the homes activity through the router with FLAG_ACTIVITY_CLEAR_TOP. This
                // activity does not call finish itself.
                val intent = router.createIntent(this, HomesActivityLink())
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
    }

    private fun addBackStackListener() {
        // Runs after every back stack change, push or pop, so the toolbar follows the newly
        // visible fragment.
        supportFragmentManager.addOnBackStackChangedListener {
            refreshToolbar()
        }
    }

    private fun refreshToolbar() {
        // last() needs at least one attached fragment, and with none it throws
        // NoSuchElementException. The created toolbar goes back through the view model and returns
        // to onToolbarStateChanged via toolbarState.
        val currentFragment = supportFragmentManager.fragments.last()
        viewModel.setToolbar(toolbarManager.createToolbar(currentFragment, applicationContext))
    }

    companion object
}
