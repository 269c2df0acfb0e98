/*
 * Shows the returns summary screen: on first creation it reads the current order and return
 * declaration from the activity-scoped ReturnsMainViewModel's featureManager, then sends a load
 * event and a screen-tracking event to SummaryViewModel. A Success state is rendered as a list
 * through SummaryAdapter, whose callbacks send clicks back here. Confirmation bundles the
 * declaration, products, checked items and current state into one event, and carrier links open in
 * an external browser through the router. Observers on the fragment view model's state, result and
 * notification streams turn them into MainViewState actions on the activity view model. Injection
 * has to happen before the view models are created, because both factories are injected fields.
 */
package com.dornero.features.returns.returnsrevamp.ui.summary.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.databinding.SummaryBinding as FragmentRevampSummaryBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.ReturnsMainViewModel
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.MainViewState
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampToolbarState
import com.dornero.features.returns.returnsrevamp.presentation.summary.model.SummaryItem
import com.dornero.features.returns.returnsrevamp.presentation.summary.state.SummaryEvent
import com.dornero.features.returns.returnsrevamp.presentation.summary.state.SummaryNavigation
import com.dornero.features.returns.returnsrevamp.presentation.summary.state.SummaryResult
import com.dornero.features.returns.returnsrevamp.presentation.summary.viewmodel.SummaryViewModel
import com.dornero.features.returns.returnsrevamp.ui.common.di.RevampReturnOrderComponentProvider
import com.dornero.features.returns.returnsrevamp.ui.common.fragment.ReturnsBaseFragment
import com.dornero.features.returns.returnsrevamp.ui.summary.adapter.SummaryAdapter
import com.dornero.router.vpcore.external.ExternalActivityLink
import com.dornero.router.vpcore.external.ExternalParameter as ExternalLinkParameter
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.link.activity.ActivityLinkRouter
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

internal class SummaryFragment : ReturnsBaseFragment<FragmentRevampSummaryBinding>() {

    companion object {
        fun newInstance() = SummaryFragment()
    }

    private lateinit var viewModel: SummaryViewModel

    private lateinit var activityViewModel: ReturnsMainViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SummaryViewModel>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnsMainViewModel>

    @Inject
    lateinit var router: Router

    /**
     * Lazy so the adapter is built only after initViewModels has assigned viewModel, whose
     * carrierLabel is read once here; being a fragment field, the same adapter is reattached each
     * time onViewCreated runs.
     */
    private val adapterLazy = lazy {
        SummaryAdapter(
            moreInfoTextOnClick = ::moreInfoTextOnClick,
            carrierDetailsOnClick = ::carrierDetailsOnClick,
            confirmationOnClick = ::confirmationOnClick,
            userName = viewModel.carrierLabel
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRevampSummaryBinding =
        FragmentRevampSummaryBinding::inflate

    override val screenTag = "SummaryFragment"

    /**
     * Built again on every read, resolving the title against whatever context the fragment has at
     * that moment.
     */
    override val toolbarModel: RevampToolbarState get() {
        return RevampToolbarState(
            title = ResourceStrings.getStringById(R.string.checkout_returns_summary_title, context)
        )
    }

    /**
     * The link is parsed unchanged into a Uri and wrapped as a browser parameter; the assignment
     * to an ActivityLinkRouter compiles only because Router is that type, which supplies
     * createIntent.
     */
    private fun carrierDetailsOnClick(link: String) {
        val uri = Uri.parse(link)
        val browserParameter = ExternalLinkParameter.BrowserParameter(uri)
        val externalActivityLink = ExternalActivityLink(browserParameter)
        val router: ActivityLinkRouter = this.router
        val intent = router.createIntent(requireContext(), externalActivityLink)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        initViewModels()

        // Only on first creation, so recreation after a configuration change or restore does not
        // repeat the load and screen-tracking events.
        if (savedInstanceState == null) {
            dispatchInitialLoad()

            val returnDeclaration =
                activityViewModel.featureManager.observeState().value
            // A missing declaration or product list gives an empty list, so tracking still fires
            // with no products and possibly a null carrier.
            val products = returnDeclaration?.returnProductInfoList?.toList() ?: emptyList()
            val carrier = activityViewModel.featureManager.observeState().value?.returnMethodSelected
            viewModel.onAction(
                SummaryEvent.TrackScreenLoaded(products, carrier)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerViewEventDetails = binding.recyclerView
        // Fixed size lets the list skip remeasuring itself when only item contents change.
        recyclerViewEventDetails.setHasFixedSize(true)
        recyclerViewEventDetails.layoutManager = LinearLayoutManager(recyclerViewEventDetails.context)
        recyclerViewEventDetails.adapter = adapter

        observeSummaryState()
        observeNavigation()
        observeActivityNotifications()
    }

    override fun onDestroyView() {
        // The adapter outlives the view through adapterLazy, so it is detached here to drop its
        // link to the destroyed RecyclerView before the base class tears the view down.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun confirmationOnClick() {
        // Both the declaration and the order must be present; requireNotNull throws
        // IllegalArgumentException if either value is null.
        val returnDeclaration = requireNotNull(activityViewModel.featureManager.observeState().value)

        val returnOrderPresentation = requireNotNull(activityViewModel.featureManager.getOrder().value)

        val checkedItems = returnOrderPresentation.checkedItems

        val returnDeclarationPresentation = activityViewModel.featureManager.observeState().value

        val productInfoPresentations = returnDeclarationPresentation?.returnProductInfoList?.toList()
            ?: emptyList()

        // The current summary state is passed as it is, so it may be null or a non-Success result.
        val summaryResult = viewModel.state.value

        viewModel.onAction(
            SummaryEvent.ConfirmationOnClick(
                returnDeclaration,
                productInfoPresentations,
                checkedItems,
                summaryResult
            )
        )
    }

    /**
     * A more-info tap only sends Reset to the view model; this fragment opens no further content
     * for it.
     */
    private fun moreInfoTextOnClick() {
        viewModel.onAction(SummaryEvent.Reset)
    }

    private fun injectDependencies() {
        (activity as RevampReturnOrderComponentProvider)
            .returnOrderComponent()
            .fragmentComponent()
            .inject(this)
    }

    /**
     * Must follow injectDependencies, since both factories are lateinit fields that are only set
     * by injection.
     */
    private fun initViewModels() {
        viewModel = fragmentViewModel(viewModelFactory)
        activityViewModel = requireActivity().activityViewModel(activityViewModelFactory)
    }

    private fun dispatchInitialLoad() {
        // The order is required here, while the carrier stays null when no declaration or selected
        // method exists.
        val returnOrderPresentation =
            requireNotNull(activityViewModel.featureManager.getOrder().value)
        val returnDeclaration = activityViewModel.featureManager.observeState().value
        val carrier = returnDeclaration?.returnMethodSelected
        viewModel.onAction(SummaryEvent.LoadData(returnOrderPresentation, carrier))
    }

    private fun observeActivityNotifications() {
        viewModel.notification.observe(viewLifecycleOwner) { notification ->
            activityViewModel.handleAction(MainViewState.ShowNotification(notification))
        }
    }

    private fun observeNavigation() {
        // GoBack maps to Empty and Close maps to Failed; what those states do is decided by the
        // activity view model.
        viewModel.result.observe(viewLifecycleOwner) { navigation ->
            when (navigation) {
                is SummaryNavigation.GoBack ->
                    activityViewModel.handleAction(MainViewState.Empty)
                is SummaryNavigation.Close ->
                    activityViewModel.handleAction(MainViewState.Failed)
            }
        }
    }

    private fun observeSummaryState() {
        // Loading is reported to the activity as Dismissed, Success fills the list, and any other
        // result is ignored here.
        viewModel.state.observe(viewLifecycleOwner) { result ->
            when (result) {
                is SummaryResult.Loading ->
                    activityViewModel.handleAction(MainViewState.Dismissed)

                is SummaryResult.Success -> showItems(result.summaryItemList)
                else -> Unit
            }
        }
    }

    private fun showItems(items: List<SummaryItem>) {
        // Refreshing is sent to the activity before the new items are handed to the adapter.
        activityViewModel.handleAction(MainViewState.Refreshing)
        adapter.submitList(items)
    }

    /**
     * Each read forces the lazy, so the first access, in onViewCreated, is what builds the
     * adapter.
     */
    private val adapter
        get() = adapterLazy.value
}
