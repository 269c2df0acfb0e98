/*
 * Shows the return methods a customer can choose from and passes each choice to a screen-scoped
 * view model, while handing results and notifications to an activity-scoped one. The available
 * methods arrive as a JSON string in the fragment arguments. They are decoded once in onCreate and
 * sent to the screen view model as a load action. Adapter callbacks and results from the address
 * screens become further actions on that view model. Its state fills the list, its commands open
 * the address list or the address editor or finish the step, and its notifications and fee error
 * signal are shown or forwarded.
 */
package com.dornero.features.returns.returnsrevamp.ui.returntypeselection.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dornero.address.common.PostSalesAddress
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.databinding.FragmentReturnTypeSelectionBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.ReturnsMainViewModel
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.MainViewState
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.Notification as NotificationState
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnMethodPresentationTypeAdapter
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductInfoPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampToolbarState
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnTypeAction
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnStep
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.Success as ReturnTypeSuccess
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnMethodOption
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.TimeSlotPresentation
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.viewmodel.ReturnTypeSelectionViewModel
import com.dornero.features.returns.returnsrevamp.ui.common.di.RevampReturnOrderComponentProvider
import com.dornero.features.returns.returnsrevamp.ui.common.fragment.ReturnsBaseFragment
import com.dornero.features.returns.returnsrevamp.ui.common.util.ReturnsDividerDecoration
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.HomePickupOptionNoAddressListener
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.HomePickupOptionWithAddressListener
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.ReturnTypeSelectionAdapter
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.ReturnTypeSelectionListener
import com.dornero.kawaui.atom.dialog.KawaUiAlertDialog
import com.dornero.kawaui.atom.multiline_collapsing_toolbar.RecyclerViewListener
import com.dornero.kawaui.atom.multiline_collapsing_toolbar.ToolbarState
import com.dornero.router.features.address.AddressConfigurationType
import com.dornero.router.features.address.editing.AddressFormParameter
import com.dornero.router.vpcore.external.ExternalActivityLink
import com.dornero.router.vpcore.external.ExternalParameter
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.getParameterFromIntent
import com.dornero.vpcore.route.link.activity.ActivityLinkRouter
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.router.intentbuilder.AddressIntentBuilder
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

/**
 * Acts as the listener for all three adapter callback roles, so every click in the list ends up as
 * a ReturnTypeAction on the screen view model.
 */
internal class ReturnTypeSelectionFragment : ReturnsBaseFragment<FragmentReturnTypeSelectionBinding>(),
    ReturnTypeSelectionListener,
    HomePickupOptionWithAddressListener,
    HomePickupOptionNoAddressListener {

    companion object {
        /**
         * Argument key under which newInstance stores the methods as JSON and
         * availableReturnMethods reads them back.
         */
        private const val EXTRA_AVAILABLE_RETURN_METHODS = "EXTRA_AVAILABLE_RETURN_METHODS"
        /**
         * Shared by the address list and the address editor, so onActivityResult handles the
         * results of both screens the same way.
         */
        private const val REQUEST_CODE_ADDRESS_SELECTION = 121

        fun newInstance(availableReturnMethods: List<ReturnMethodPresentation>) =
            ReturnTypeSelectionFragment().withArguments(availableReturnMethods)

        /**
         * Serializes the list as an array with the fragment's own gson, which has the
         * ReturnMethodPresentation adapter registered, so the same converter encodes here and
         * decodes in availableReturnMethods.
         */
        private fun ReturnTypeSelectionFragment.withArguments(
            availableReturnMethods: List<ReturnMethodPresentation>
        ): ReturnTypeSelectionFragment {
            arguments = Bundle().apply {
                val returnMethodsJson = gson.toJson(availableReturnMethods.toTypedArray())
                putString(EXTRA_AVAILABLE_RETURN_METHODS, returnMethodsJson)
            }
            return this
        }

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReturnTypeSelectionBinding
        get() = FragmentReturnTypeSelectionBinding::inflate

    /**
     * Both view models are lateinit and are only assigned in initViewModels, so any access before
     * onCreate has run would throw.
     */
    private lateinit var viewModel: ReturnTypeSelectionViewModel

    private lateinit var activityViewModel: ReturnsMainViewModel

    /**
     * Built together with the fragment and outlives each view. onDestroyView detaches it from the
     * old RecyclerView, and onViewCreated attaches it to the new one.
     */
    private val adapter =
        ReturnTypeSelectionAdapter(
            this,
            this,
            this
        )

    /**
     * Optional, and set by the host through setRecyclerViewListener. When it is null, no toolbar
     * state is reported.
     */
    private var recyclerViewListener: RecyclerViewListener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ReturnTypeSelectionViewModel>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnsMainViewModel>

    @Inject
    lateinit var addressIntentBuilder: AddressIntentBuilder

    @Inject
    lateinit var typeAdapter: ReturnMethodPresentationTypeAdapter

    @Inject
    lateinit var router: Router

    /**
     * Lazy, so the first call to withArguments or availableReturnMethods on an instance builds it.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(
                ReturnMethodPresentation::class.java,
                ReturnMethodPresentationTypeAdapter()
            )
            .create()
    }

    /**
     * A getter, so the title is resolved again from resources on every access.
     */
    override val toolbarModel: RevampToolbarState
        get() = RevampToolbarState(
            title = ResourceStrings.getStringById(R.string.checkout_returns_shipping_title, context)
        )

    override val screenTag: String = "ReturnTypeSelectionFragment"

    fun setRecyclerViewListener(recyclerViewListener: RecyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener
    }

    /**
     * Injection has to run before initViewModels because the view model factories come from
     * injection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Necessary for DI in Activity fragments
        injectDependencies()

        // MUST happen directly after injectDependencies!
        initViewModels()

        // Don't initialize the return methods options again when the fragment is
        // recreated from a saved state.
        if (savedInstanceState != null) {
            // On recreation from saved state the early return skips LoadData, so the view model is
            // not loaded a second time.
            super.onCreate(savedInstanceState)
            return
        }

        // Decodes the JSON argument written by newInstance. A fragment built without newInstance
        // has no such argument.
        val availableReturnMethods = availableReturnMethods()

        viewModel.handleAction(ReturnTypeAction.LoadData(availableReturnMethods))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Clears the RecyclerView's reference to the adapter the fragment keeps, so the destroyed
        // view is not held through it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Reports the toolbar as fully shown for this list as soon as the view exists.
        recyclerViewListener?.onStateChanged(binding.recyclerView, ToolbarState.COMPLETE)

        binding.recyclerView.apply {
            adapter = this@ReturnTypeSelectionFragment.adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ReturnsDividerDecoration(context, R.drawable.divider))
        }
        // Gives the button the list to scroll against. Its action one button sends Retry to the
        // view model.
        binding.nextStepButton.scrollView = binding.recyclerView
        binding.nextStepButton.onActionOneButtonClickedListener = {
            viewModel.handleAction(ReturnTypeAction.Retry)
        }

        // The four observers are tied to viewLifecycleOwner, so they are registered again for each
        // new view and stop when that view is destroyed.
        observeItems()
        observeCommands()
        observeState()
        observeReturnFee()

        // Reads the current value once instead of observing it. If there is no declaration yet,
        // tracking receives an empty product list.
        val returnDeclaration = activityViewModel.featureManager.observeState().value
        val products: List<RevampReturnProductInfoPresentation> =
            returnDeclaration?.returnProductInfoList?.toList() ?: emptyList()

        viewModel.handleAction(ReturnTypeAction.TrackScreenLoaded(products))
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only results for REQUEST_CODE_ADDRESS_SELECTION are handled. A cancelled result, missing
        // data or an intent without a PostSalesAddress changes nothing.
        super.onActivityResult(requestCode, resultCode, data)
        // retrieve address selection result
        if (requestCode == REQUEST_CODE_ADDRESS_SELECTION) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    val postSalesAddress = it.getParameterFromIntent<PostSalesAddress>()
                    postSalesAddress?.let { address ->
                        viewModel.handleAction(ReturnTypeAction.OnDeliveryAddressChanged(address))
                    }
                }
            }
        }
    }

    /**
     * Wraps the URL in a browser parameter and lets the router, used as an ActivityLinkRouter,
     * build the intent that is started.
     */
    override fun onLinkClicked(url: String?) {
        val uri = Uri.parse(url)
        val parameter: ExternalParameter = ExternalParameter.BrowserParameter(uri)
        val link = ExternalActivityLink(parameter)
        val activityLinkRouter: ActivityLinkRouter = router
        startActivity(activityLinkRouter.createIntent(requireContext(), link))
    }

    /**
     * These overrides map each adapter callback one to one onto a view model action, carrying the
     * callback's value where there is one.
     */
    override fun onTimeSlotSelected(newTimeSlotPresentation: TimeSlotPresentation) {
        viewModel.handleAction(ReturnTypeAction.OnTimeSlotChanged(newTimeSlotPresentation))
    }

    override fun onItemClicked(item: ReturnMethodOption) {
        viewModel.handleAction(ReturnTypeAction.OnItemClicked(item))
    }

    /**
     * Selecting no address sends Refresh.
     */
    override fun onNoAddressSelected() {
        viewModel.handleAction(ReturnTypeAction.Refresh)
    }

    /**
     * Adding an address sends Dismiss. The editor itself is opened only when the view model emits
     * ReturnStep.Empty.
     */
    override fun onAddAddressClicked() {
        viewModel.handleAction(ReturnTypeAction.Dismiss)
    }

    /**
     * The callback's string goes into OnDeliveryDateChanged as the new delivery date.
     */
    override fun onAddressSelected(newDeliveryDate: String) {
        viewModel.handleAction(ReturnTypeAction.OnDeliveryDateChanged(newDeliveryDate))
    }

    private fun availableReturnMethods(): List<ReturnMethodPresentation> {
        val availableReturnMethods = arguments?.getString(EXTRA_AVAILABLE_RETURN_METHODS)
        // Decodes into an array type and converts it to a list, the same array form that
        // withArguments encodes.
        return gson.fromJson(availableReturnMethods, Array<ReturnMethodPresentation>::class.java).toList()
    }

    /**
     * The host activity has to implement RevampReturnOrderComponentProvider, otherwise the cast
     * throws.
     */
    private fun injectDependencies() {
        (activity as RevampReturnOrderComponentProvider)
            .returnOrderComponent()
            .fragmentComponent()
            .inject(this)
    }

    private fun initViewModels() {
        // The first view model is scoped to this fragment. The second is shared through the
        // activity, so it carries selections and notifications to the outer returns flow.
        viewModel = fragmentViewModel(modelClass = ReturnTypeSelectionViewModel::class.java, factory = viewModelFactory)
        activityViewModel = requireActivity().activityViewModel(modelClass = ReturnsMainViewModel::class.java, factory = activityViewModelFactory)
    }

    private fun openAddressSelection(activity: Activity, deliveryAddressId: String) {
        // Opens the post-sales address list and passes the current delivery address id. The false
        // flag is given as a positional argument.
        val intent = addressIntentBuilder.addressListIntent(
            activity,
            AddressConfigurationType.POST_SALES,
            false,
            deliveryAddressId
        )
        // Its result comes back in onActivityResult under the shared request code.
        startActivityForResult(intent, REQUEST_CODE_ADDRESS_SELECTION)
    }

    private fun openAddressEditor() {
        // Opens the address form as a first-time post-sales address, which is used when the view
        // model reports ReturnStep.Empty.
        val addressConfigurationParameter = AddressFormParameter(
            AddressConfigurationType.POST_SALES,
            firstTimeAddress = true
        )
        startActivityForResult(
            addressIntentBuilder.editAddressIntent(
                requireActivity(),
                addressConfigurationParameter
            ),
            REQUEST_CODE_ADDRESS_SELECTION
        )
    }

    /**
     * Every value of the error signal goes to showReturnFeeError.
     */
    private fun observeReturnFee() {
        viewModel.getErrorSignal().observe(viewLifecycleOwner) { hasErrorInReturnFee ->
            showReturnFeeError(hasErrorInReturnFee)
        }
    }

    private fun showReturnFeeError(hasErrorInReturnFee: Boolean) {
        // Only true opens the dialog. Its close button has an empty handler, so closing it only
        // dismisses it. False shows nothing.
        if (hasErrorInReturnFee) {
            KawaUiAlertDialog(requireContext())
                .setTitleRes(R.string.checkout_errors_return_fee_not_available_modal_title)
                .setMessageRes(R.string.checkout_errors_return_fee_not_available_modal_text)
                .setPositiveButtonRes(R.string.checkout_common_close) { _, _ -> }
                .show()
        }
    }

    private fun observeState() {
        viewModel.notification.observe(viewLifecycleOwner) { notification ->
            forwardStateNotification(notification)
        }
    }

    /**
     * Notifications are not shown here. They are wrapped in ShowNotification and passed to the
     * activity view model.
     */
    private fun forwardStateNotification(notification: NotificationState) {
        activityViewModel.handleAction(MainViewState.ShowNotification(notification))
    }

    private fun observeCommands() {
        viewModel.result.observe(viewLifecycleOwner) { command ->
            handleCommand(command)
        }
    }

    /**
     * Turns each step the view model emits into navigation or into completion of this screen.
     */
    private fun handleCommand(command: ReturnStep) {
        when (command) {
            is ReturnStep.Summary -> {
                // Stores the selected method in the feature manager before reporting Ready, so the
                // selection is already saved when the main view model moves on.
                activityViewModel.featureManager.selectReturnMethod(viewModel.selectedMethod)
                activityViewModel.handleAction(MainViewState.Ready)
            }
            is ReturnStep.AddressList -> openAddressSelection(requireActivity(), command.deliveryAddressId)
            is ReturnStep.Empty -> openAddressEditor()
        }
    }

    private fun observeItems() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            submitItems(state)
        }
    }

    /**
     * Each new state replaces the whole list of items in the adapter.
     */
    private fun submitItems(state: ReturnTypeSuccess) {
        adapter.setItems(state.items)
    }
}
