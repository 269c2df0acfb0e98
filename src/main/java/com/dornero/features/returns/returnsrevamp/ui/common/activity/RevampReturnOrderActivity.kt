/*
 * Hosts a multi-screen return-order flow driven by a shared ReturnsMainViewModel. On creation the
 * activity builds a dependency component from its route parameter, injects itself, and then
 * observes three view-model streams. The result stream (RevampReturnState) chooses the next
 * screen, usually by swapping the current fragment through Navigator. The state stream
 * (ReturnsState) switches the toolbar between its error look and its reset look, and the
 * notification stream queues messages. Back presses, toolbar icon clicks and error-screen
 * callbacks are all sent to the view model as MainViewState actions. The toolbar title and icon
 * are re-read from the top fragment after every back-stack change.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.common.manager.Navigator
import com.dornero.features.returns.returns.ui.databinding.ActivityRevampReturnOrderBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.fragment.ToolbarOwner
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.ReturnsMainViewModel
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.MainViewState
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.Notification as NotificationState
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.RevampReturnState
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.ReturnsState
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampToolbarState
import com.dornero.features.returns.returnsrevamp.ui.common.di.RevampReturnOrderComponent
import com.dornero.features.returns.returnsrevamp.ui.common.di.RevampReturnOrderComponentImpl
import com.dornero.features.returns.returnsrevamp.ui.common.di.RevampReturnOrderComponentProvider
import com.dornero.features.returns.returnsrevamp.ui.common.fragment.ReturnsBaseFragment
import com.dornero.features.returns.returnsrevamp.ui.confirmation.ConfirmationFragment
import com.dornero.features.returns.returnsrevamp.ui.messagesent.fragment.MessageSentFragment
import com.dornero.features.returns.returnsrevamp.ui.modifymyreturn.fragment.ModifyMyReturnFragment
import com.dornero.features.returns.returnsrevamp.ui.productsselection.fragment.RevampProductSelectionFragment
import com.dornero.features.returns.returnsrevamp.ui.returnreason.fragment.RevampReturnReasonFragment
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.fragment.ReturnTypeSelectionFragment
import com.dornero.features.returns.returnsrevamp.ui.summary.fragment.SummaryFragment
import com.dornero.features.returns.returnsrevamp.ui.termsandconditions.fragment.TermsAndConditionsFragment
import com.dornero.features.returns.returnsrevamp.ui.userselection.UserSelectionFragment
import com.dornero.kawaui.atom.multiline_collapsing_toolbar.RecyclerViewListener
import com.dornero.kawaui.atom.multiline_collapsing_toolbar.ToolbarState
import com.dornero.router.features.orders.returns.revamp.RevampReturnOrderActivityParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.getParameterFromActivity
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.datasource.PreferenceFlags
import com.garrinia.features.generalerror.GeneralErrorFragment
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder

/**
 * Fragments reach the shared component through returnOrderComponent. This class also receives
 * callbacks from GeneralErrorFragment.
 */
class RevampReturnOrderActivity: CoreActivity(), RevampReturnOrderComponentProvider, GeneralErrorFragment.GeneralErrorListener {

    /**
     * Built on first access, which is normally injectComponent in onCreate. Later calls to
     * returnOrderComponent return this same instance, so the activity and its fragments share one
     * graph.
     */
    val componentLazy: RevampReturnOrderComponent by lazy {
        RevampReturnOrderComponentImpl.createBuilder()
            .revampFeature(getParameterFromActivity<RevampReturnOrderActivityParameter>())
            .activity(this)
            .fragmentManager(supportFragmentManager)
            .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
    }

    /**
     * None of these is assigned in this class's own code. Reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<ReturnsMainViewModel>
    lateinit var viewModel: ReturnsMainViewModel
    lateinit var binding: ActivityRevampReturnOrderBinding
    lateinit var navigator: Navigator
    lateinit var ordersIntentBuilder: OrdersIntentBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is ready before anything
        // touches the activity, including fragments recreated during super.onCreate.
        injectComponent()
        super.onCreate(savedInstanceState)

        // This line needs viewModelFactory to be injected already.
        viewModel = activityViewModel(ReturnsMainViewModel::class.java, viewModelFactory)
        binding = ActivityRevampReturnOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These calls must come after setContentView because they use binding, and
        // observeNotifications resets the toolbar.
        setupNavigation()
        observeResult()
        observeState()
        observeNotifications()

        // On a fresh start the Opened action begins the flow. After recreation the fragment stack
        // is restored as it was, so only the toolbar is re-synced from the top fragment.
        if (savedInstanceState == null) {
            viewModel.handleAction(MainViewState.Opened)
        } else {
            restoreToolbar()
        }
    }

    /**
     * Dismissing the error screen sends the same Idle action as a back press.
     */
    override fun onBack() {
        viewModel.handleAction(MainViewState.Idle)
    }

    /**
     * Pops the top back-stack entry first, then sends Finished to the view model.
     */
    override fun onRetry() {
        supportFragmentManager.popBackStack()
        viewModel.handleAction(MainViewState.Finished)
    }

    override fun onCancel() {
        viewModel.handleAction(MainViewState.Idle)
    }

    // Back navigation is decided by the view model, not by the default implementation
    override fun onBackPressed() {
        viewModel.handleAction(MainViewState.Idle)
    }

    override fun returnOrderComponent(): RevampReturnOrderComponent = componentLazy

    /**
     * Only Error and Loading change the toolbar; every other state leaves it as it is.
     */
    private fun onReturnsStateChanged(state: ReturnsState) {
        val isError = state is ReturnsState.Error

        when {
            isError -> binding.toolbar.showError()
            state is ReturnsState.Loading -> binding.toolbar.reset()
        }
    }

    /**
     * On any push or pop, queued notifications are dropped and the toolbar takes the new top
     * fragment's title and icon.
     */
    private fun onBackStackChanged() {
        binding.notification.clearAll()
        restoreToolbar()
    }

    private fun onNotificationChanged(notificationState: NotificationState) {
        binding.notification.enqueueResource(
            textRes = notificationState.textRes,
            notificationType = notificationState.notificationType,
            showIcon = notificationState.showIcon,
        )
    }

    /**
     * Maps each result to a screen. Most branches replace the current fragment; Initial goes back,
     * Closed opens the orders screen, and Finished shows the general error screen.
     */
    private fun onReturnStateChanged(returnState: RevampReturnState) {
        when (returnState) {
            is RevampReturnState.Loading -> {
                navigator.pushFragmentReplace(RevampProductSelectionFragment.newInstance())
            }
            is RevampReturnState.Initial -> {
                navigateBack()
            }
            is RevampReturnState.Empty -> {
                navigator.pushFragmentReplace(TermsAndConditionsFragment.newInstance())
            }
            is RevampReturnState.RevampReturnReasons -> {
                navigator.pushFragmentReplace(
                    RevampReturnReasonFragment.newInstance(
                        orderProductId = returnState.productId,
                        quantity = returnState.newQuantity,
                        lastReasonId = returnState.previousReasonId
                    )
                )
            }
            is RevampReturnState.Ready -> {
                navigator.pushFragmentReplace(SummaryFragment.newInstance())
            }
            is RevampReturnState.Failed -> {
                navigator.pushFragmentReplace(
                    ConfirmationFragment.newInstance().apply {
                        // The new screen's RecyclerView is handed to the collapsing toolbar, so
                        // the toolbar follows that list's scrolling from the given start state.
                        setRecyclerViewListener(object : RecyclerViewListener {
                            override fun onStateChanged(recyclerView: RecyclerView, startScrollStrategy: ToolbarState) {
                                this@RevampReturnOrderActivity.binding.toolbar.attachRecyclerView(recyclerView, startScrollStrategy)
                            }
                        })
                    }
                )
            }
            is RevampReturnState.Closed -> {
                // Starts the orders screen on top of this activity; this activity is not finished
                // here.
                startActivity(ordersIntentBuilder.buildIntent(PreferenceFlags.isOrderRefont(), this))
            }
            is RevampReturnState.Idle -> {
                navigator.pushFragmentReplace(ModifyMyReturnFragment.newInstance())
            }
            is RevampReturnState.Dismissed -> {
                navigator.pushFragmentReplace(ModifyMyReturnFragment.newNotEligibleInstance())

            }
            is RevampReturnState.Refreshing -> {
                navigator.pushFragmentReplace(ModifyMyReturnFragment.newNotModifiableInstance())
            }
            is RevampReturnState.Submitting -> {
                navigator.pushFragmentReplace(ModifyMyReturnFragment.newSpecialCarrierInstance())
            }
            is RevampReturnState.Confirmed -> {
                navigator.pushFragmentReplace(ModifyMyReturnFragment.newNegativeRefundInstance())
            }
            is RevampReturnState.Cancelled -> {
                navigator.pushFragmentReplace(UserSelectionFragment.newInstance())
            }
            is RevampReturnState.Opened -> {
                navigator.pushFragmentReplace(MessageSentFragment.newInstance())
            }
            is RevampReturnState.ReturnMethodsAvailable -> {
                navigator.pushFragmentReplace(
                    ReturnTypeSelectionFragment.newInstance(returnState.availableReturnMethods)
                        .apply {
                            // Same toolbar hookup as the Failed branch, for the return-method
                            // list.
                            setRecyclerViewListener(object : RecyclerViewListener {
                                override fun onStateChanged(recyclerView: RecyclerView, startScrollStrategy: ToolbarState) {
                                    this@RevampReturnOrderActivity.binding.toolbar.attachRecyclerView(recyclerView, startScrollStrategy)
                                }
                            })
                        }
                )
            }
            is RevampReturnState.Finished -> {
                showGeneralError()
            }
        }
    }

    /**
     * navigationIcon is a drawable resource id. The scroll view is reset to the top so each new
     * screen starts unscrolled.
     */
    fun updateToolbar(revampToolbarViewState: RevampToolbarState) {
        binding.toolbar.setTitle(revampToolbarViewState.title)
        binding.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, revampToolbarViewState.navigationIcon))
        binding.toolbar.nestedScrollView.scrollTo(0, 0)
    }

    /**
     * Uses this activity as the lifecycle owner, so results are delivered only while the activity
     * is active.
     */
    fun observeResult() {
        viewModel.result.observe(this, resultObserver())
    }

    fun observeState() {
        viewModel.state.observe(this, stateObserver())
    }

    fun observeNotifications() {
        // The toolbar is reset here before notifications start arriving.
        binding.toolbar.reset()
        viewModel.notificationState.observe(this) { onNotificationChanged(it) }
    }

    /**
     * Called once from onCreate. The toolbar's navigation icon sends the same Idle action as the
     * system back button.
     */
    fun setupNavigation() {
        supportFragmentManager.addOnBackStackChangedListener { onBackStackChanged() }
        binding.toolbar.setNavigationIconOnClick { viewModel.handleAction(MainViewState.Idle) }
    }

    /**
     * Retries only when the view model reports a pending error and a GeneralErrorFragment is
     * present; otherwise it does nothing.
     */
    override fun onErrorDisplayed() {
        if (!viewModel.hasPendingError()) return
        val generalErrorFragment =
            supportFragmentManager.fragments.firstOrNull { it is GeneralErrorFragment } ?: return
        (generalErrorFragment as GeneralErrorFragment).retry()
    }

    /**
     * Decides back behaviour from the top fragment. Example: if the top fragment is a
     * ReturnsBaseFragment with its toolbar visible and there are 2 back-stack entries, it pops to
     * the previous screen; with 1 entry it finishes the activity. If that fragment's toolbar is
     * hidden, its non-null state is sent back to the view model instead. Any other top fragment
     * finishes the activity.
     */
    fun navigateBack() {
        binding.toolbar.reset()
        val lastFragment = supportFragmentManager.fragments.lastOrNull()
        val returnsFragment = lastFragment as? ReturnsBaseFragment<*>
        if (returnsFragment != null) {
            if (returnsFragment.isToolbarVisible) {
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            } else {
                returnsFragment.state?.let { fragmentState -> viewModel.handleAction(fragmentState) }
            }
        } else {
            finish()
        }

    }

    /**
     * Acts only when the top fragment implements ToolbarOwner; otherwise the toolbar is left
     * untouched. transitionToStart returns the collapsing layout to its start state.
     */
    fun restoreToolbar() {
        (supportFragmentManager.fragments.lastOrNull() as? ToolbarOwner)?.let {
            updateToolbar(it.toolbarState)
            binding.toolbar.motionLayoutView.transitionToStart()
        }
    }

    /**
     * Null results are ignored through return@Observer rather than passed on.
     */
    fun resultObserver(): Observer<in RevampReturnState?> =
        Observer { onReturnStateChanged(it ?: return@Observer) }

    fun stateObserver(): Observer<in ReturnsState?> =
        Observer { onReturnsStateChanged(it ?: return@Observer) }

    /**
     * The first access here builds the lazy component before injecting into this activity.
     */
    fun injectComponent() {
        componentLazy.inject(this)
    }

    /**
     * Shows a new GeneralErrorFragment through supportFragmentManager; its callbacks come back to
     * onBack, onRetry, onCancel and onErrorDisplayed.
     */
    fun showGeneralError() {
        GeneralErrorFragment.create().showFragment(supportFragmentManager)
    }

    companion object

}
