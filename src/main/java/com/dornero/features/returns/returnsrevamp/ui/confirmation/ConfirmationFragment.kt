/*
 * Shows the return confirmation screen as a list fed by a fragment-scoped confirmation view model,
 * and reports outcomes to an activity-scoped main view model. On first creation it reads the
 * order, label method, refund total and selected return method from the main view model's feature
 * manager and pushes them into the confirmation view model. The view model answers through
 * LiveData that the fragment observes once its view exists. Content states refresh the main state
 * and fill the adapter, failures dismiss, and navigation results map to main states. Document and
 * notification events open a PDF or forward a notification. Injection must run before the view
 * models are built, because both factories are injected.
 */
package com.dornero.features.returns.returnsrevamp.ui.confirmation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.features.returns.returns.presentation.common.model.ReturnDocumentPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnMode
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.common.manager.PdfManager
import com.dornero.features.returns.returns.ui.databinding.FragmentRevampConfirmationBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.ReturnsMainViewModel
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.MainViewState
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.Notification as NotificationState
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampToolbarState
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.state.ConfirmationState
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.state.NavigationEvent
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.state.PageState
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.viewmodel.ReturnConfirmationViewModel
import com.dornero.features.returns.returnsrevamp.ui.common.di.RevampReturnOrderComponentProvider
import com.dornero.features.returns.returnsrevamp.ui.common.fragment.ReturnsBaseFragment
import com.dornero.features.returns.returnsrevamp.ui.confirmation.adapter.ConfirmationAdapter
import com.dornero.kawaui.atom.multiline_collapsing_toolbar.RecyclerViewListener
import com.dornero.kawaui.atom.multiline_collapsing_toolbar.ToolbarState
import com.dornero.router.vpcore.external.ExternalActivityLink
import com.dornero.router.vpcore.external.ExternalParameter
import com.dornero.vpcore.app.App
import com.dornero.vpcore.route.Router
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.lang.StringUtils
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

internal class ConfirmationFragment : ReturnsBaseFragment<FragmentRevampConfirmationBinding>() {

    /**
     * Set from outside and only read in onViewCreated, so it must be set before the view is
     * created for the toolbar to get its partial state.
     */
    private var recyclerViewListener: RecyclerViewListener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ReturnConfirmationViewModel>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnsMainViewModel>

    @Inject
    lateinit var pdfManager: PdfManager

    @Inject
    lateinit var app: App

    @Inject
    lateinit var router: Router

    private lateinit var viewModel: ReturnConfirmationViewModel
    private lateinit var activityViewModel: ReturnsMainViewModel

    /**
     * Lazy so the injected app exists when the adapter is first built in onViewCreated. Each
     * passed function reference turns an adapter click into a view model action or a browser
     * launch.
     */
    private val adapter by lazy {
        ConfirmationAdapter(
            ::myOrdersOnClick,
            ::carrierDetailsClick,
            ::moreInfoTextOnClick,
            ::downloadOnClick,
            app
        )
    }
    override val screenTag: String
        get() = "ConfirmationFragment"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRevampConfirmationBinding
        get() = FragmentRevampConfirmationBinding::inflate

    private fun onReturnDocument(returnDocument: ReturnDocumentPresentation) {
        pdfManager.openPdf(returnDocument)
    }

    private fun onActivityNotification(notification: NotificationState) {
        activityViewModel.handleAction(MainViewState.ShowNotification(notification))
    }

    /**
     * Back leads to Submitting and Continue leads to Empty on the main view model.
     */
    private fun onConfirmationNavigation(navigation: NavigationEvent) {
        when (navigation) {
            is NavigationEvent.Back -> activityViewModel.handleAction(MainViewState.Submitting)
            is NavigationEvent.Continue -> activityViewModel.handleAction(MainViewState.Empty)
        }
    }

    /**
     * Only Content and Failure act; any other page state is ignored here.
     */
    private fun onConfirmationViewState(pageState: PageState) {
        when (pageState) {
            is PageState.Content -> {
                handleConfirmedState(pageState)
            }
            is PageState.Failure -> activityViewModel.handleAction(MainViewState.Dismissed)
            else -> Unit
        }
    }

    override val state: MainViewState
        get() = MainViewState.Submitting

    override val isToolbarVisible: Boolean
        get() = false

    private fun carrierDetailsClick(url: String) {
        // Opens the carrier link in a browser through the router rather than handling it inside
        // this screen.
        val intent = router.createIntent(requireContext(), ExternalActivityLink(ExternalParameter.BrowserParameter(Uri.parse(url))))
        startActivity(intent)
    }

    /**
     * Re-sends the current page state wrapped in Reloading, and throws IllegalArgumentException if
     * the state LiveData has not emitted yet.
     */
    private fun downloadOnClick() {
        (viewModel.state.value ?: throw IllegalArgumentException("Required value was null.")).let { viewModel.onAction(ConfirmationState.Reloading(it)) }
    }

    private fun getReturnDocument(): ReturnMode? {
        // Reads a one-off snapshot of the feature manager state rather than observing it, so it
        // returns null if that state is not set yet.
        return activityViewModel.featureManager.observeState().value?.labelAttributionMethod
    }

    private fun getOrderItems(): List<RevampProductPresentation>? {
        return activityViewModel.featureManager.order.value?.items
    }

    private fun getReturnMethod(): ReturnMethodPresentation? {
        return activityViewModel.featureManager.observeState().value?.returnMethodSelected
    }

    /**
     * Fills the "name" placeholder of the title string with the view model's member name, so
     * viewModel must already be initialised when the toolbar model is read.
     */
    private fun getConfirmationTitle(): String {
        return StringUtils.format(ResourceStrings.getString(R.string.checkout_returns_confirmation_title, context),
            mapOf("name" to viewModel.memberName))
    }

    private fun getRefundAmount(): Float? {
        // The total price of the checked items is what is shown as the refund amount.
        return activityViewModel.featureManager.order.value?.checkedItemsTotalPrice
    }

    /**
     * The hosting activity must implement RevampReturnOrderComponentProvider, or the cast throws
     * ClassCastException.
     */
    private fun injectDependencies() {
        (activity as RevampReturnOrderComponentProvider).returnOrderComponent().fragmentComponent().inject(this)
    }

    private fun initViewModels() {
        viewModel = fragmentViewModel(viewModelFactory)
        activityViewModel = requireActivity().activityViewModel(activityViewModelFactory)
    }

    /**
     * Loaded is sent only when document, items and refund are all present; the return method alone
     * may be null. If any required value is missing, no Loaded action is sent.
     */
    private fun sendConfirmationLoaded() {
        val document = getReturnDocument()
        val orderItems = getOrderItems()
        val refundAmount = getRefundAmount()
        val returnMethod = getReturnMethod()
        if (document != null && orderItems != null && refundAmount != null) {
            viewModel.onAction(ConfirmationState.Loaded(orderItems, document, refundAmount, returnMethod))
        }
    }

    /**
     * The "more info" text click resets the confirmation state to Empty.
     */
    private fun moreInfoTextOnClick() = viewModel.onAction(ConfirmationState.Empty)

    /**
     * The "my orders" click is sent as a Loading action.
     */
    private fun myOrdersOnClick() = viewModel.onAction(ConfirmationState.Loading)

    private fun observeReturnDocument() {
        viewModel.returnDocument.observe(viewLifecycleOwner, ::onReturnDocument)
    }

    private fun observeActivityNotifications() {
        viewModel.actionState.observe(viewLifecycleOwner, ::onActivityNotification)
    }

    private fun observeConfirmationNavigation() {
        viewModel.result.observe(viewLifecycleOwner, ::onConfirmationNavigation)
    }

    private fun observeConfirmationState() {
        viewModel.state.observe(viewLifecycleOwner, ::onConfirmationViewState)
    }

    fun setRecyclerViewListener(recyclerViewListener: RecyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener
    }

    private fun handleConfirmedState(pageState: PageState.Content) {
        // The main view model moves to Refreshing before the new items reach the adapter.
        activityViewModel.handleAction(MainViewState.Refreshing)
        adapter.submitList(pageState.confirmationItems)
    }

    private fun sendInitialOrderState() {
        // Copies the product info list, falling back to empty when the state or list is null, so
        // Completed is always sent, unlike Loaded.
        activityViewModel.featureManager.observeState().value?.returnProductInfoList?.toList().orEmpty().let {
            viewModel.onAction(ConfirmationState.Completed(it, activityViewModel.featureManager.observeState().value?.returnMethodSelected))
        }
    }

    /**
     * Rebuilt on every read, so the title tracks the current member name; the toolbar uses a cross
     * icon.
     */
    override val toolbarModel: RevampToolbarState
        get() {
            val icon = R.drawable.ic_cross
            return RevampToolbarState(getConfirmationTitle(), false, icon)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        initViewModels()

        // Skipped when restoring from saved state, so Loaded is sent before Completed once per
        // fresh fragment rather than on every recreation.
        if (savedInstanceState == null) {
            sendConfirmationLoaded()
            sendInitialOrderState()
        }
    }

    override fun onDestroyView() {
        // The lazily built adapter lives as long as the fragment, which outlives its view, so
        // detaching it lets the destroyed RecyclerView go.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is told about the partial toolbar state before the adapter is attached.
        recyclerViewListener?.onStateChanged(binding.recyclerView, ToolbarState.PARTIAL)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // Lets the list skip re-measuring itself when item changes do not alter its size.
        binding.recyclerView.setHasFixedSize(true)

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed and
        // re-adds them when the view is recreated.
        observeConfirmationState()
        observeConfirmationNavigation()
        observeActivityNotifications()
        observeReturnDocument()
    }

    companion object {
        fun newInstance(): ConfirmationFragment = ConfirmationFragment()
    }
}
