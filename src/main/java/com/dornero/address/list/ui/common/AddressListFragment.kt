/*
 * Shows a member's saved addresses in a RecyclerView and turns the view model's states into screen
 * changes. Subclasses supply the address limit, the selected id and whether rows can be edited,
 * deleted or selected. The adapter reads those values and the route parameter once, when it is
 * first built. onViewCreated wires the list and observes the view model's state and canCreateMore,
 * and onResume asks the view model to load, so every return to the screen reloads the list.
 * Create, edit and pick-up actions leave through the AddressRouter with request codes, and loading
 * is shown through the host's AddressListContract.
 */
package com.dornero.address.list.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.common.MemberAddressModel
import com.dornero.address.list.R
import com.dornero.address.list.databinding.FragmentAddressListBinding
import com.dornero.address.list.presentation.common.AddressListViewModel
import com.dornero.address.list.ui.common.adapter.AddressListAdapter
import com.dornero.kawaui.atom.multiline_collapsing_toolbar.RecyclerViewListener
import com.dornero.kawaui.atom.multiline_collapsing_toolbar.ToolbarState
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.router.features.address.list.AddressListParameter
import com.dornero.vpcore.route.requireParameterFromBundle
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show

abstract class AddressListFragment<VM : AddressListViewModel> : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws, because it is lateinit.
     */
    protected lateinit var binding: FragmentAddressListBinding
    /**
     * Read from the fragment arguments on first use; requireArguments throws if no arguments were
     * set, and AddressListFragmentFactory sets them.
     */
    protected val parameter by lazy {
        requireArguments().requireParameterFromBundle<AddressListParameter>()
    }

    /**
     * The subclass must assign this before onViewCreated and onResume, which both use it.
     */
    protected lateinit var viewModel: VM
    /**
     * Set from the host in onAttach; while it is null, the loading and selected-id calls do
     * nothing.
     */
    private var addressListContract: AddressListContract? = null

    /**
     * Left for the subclass to assign; every create, edit and pick-up action goes through it.
     */
    protected lateinit var router: AddressRouter
    private var recyclerViewListener: RecyclerViewListener? = null

    /**
     * These are bound references to open methods, so the adapter still reaches a subclass's
     * overrides of editAddress, pickUpAddress and deleteAddress.
     */
    private val onEditAddress: (Address) -> Unit = ::editAddress
    private val onPickUpAddress: (Address) -> Unit = ::pickUpAddress
    private val onDeleteAddress: (Int) -> Unit = ::deleteAddress
    /**
     * Built lazily, and the abstract settings and parameter are read only at that moment, so later
     * changes to them do not reach the adapter. setupRecyclerView gives it its first access.
     */
    internal val adapter by lazy {
        AddressListAdapter(
            ::onDeliveryHere,
            onEditAddress,
            onDeleteAddress,
            onPickUpAddress,
            isAddressEditable(),
            isAddressDeletable(),
            isAddressSelectable(),
            parameter.pickUpPointAvailable,
            parameter.addressId,
            getAddressLimit(),
        )
    }

    /**
     * The listener is told the PARTIAL toolbar state once, in onViewCreated; if it is set after
     * that, the call is missed.
     */
    fun setRecyclerViewListener(recyclerViewListener: RecyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener
    }

    //region LoadingView
    internal fun showLoading() {
        // The host activity shows the loading state; with no attached host nothing happens.
        addressListContract?.setLoading(true)
    }

    internal fun hideLoading() {
        addressListContract?.setLoading(false)
    }
    //endregion

    private fun hasMultipleAddresses() = adapter.countAddresses() > 1

    //region AddressTypeAbstract
    protected abstract fun getAddressLimit(): Int

    /**
     * Passed to the host once, in setupRecyclerView.
     */
    protected abstract fun getSelectedAddressId(): Int

    protected abstract fun isAddressSelectable(): Boolean

    protected abstract fun isAddressEditable(): Boolean

    protected abstract fun isAddressDeletable(): Boolean
    //endregion

    //region Adapter callbacks
    protected open fun openCreateAddress() {
        // With no model, the form opens empty, for a new address; its result returns under
        // ADDRESS_REQUEST_CODE.
        startActivityForResult(
            router.createIntent(requireActivity(), parameter.configurationType),
            ADDRESS_REQUEST_CODE
        )
    }

    protected open fun deleteAddress(position: Int) {
        // The delete is refused when the adapter holds one address or none, so deleting can never
        // empty the list; with one address, a warning shows instead.
        if (hasMultipleAddresses()) {
            viewModel.deleteAddress(position)
        } else {
            showNotification(R.string.checkout_errors_address_cannot_delete_notification, NotificationType.WARNING, false)
        }
    }

    protected open fun editAddress(address: Address) {
        // Copies the address into the form model, turning a null addressExtras into an empty
        // string.
        val model = with(address) {
            MemberAddressModel(
                addressAlias,
                id,
                addressDetails,
                addressExtras ?: "",
                city,
                favourite,
                firstName,
                lastName,
                longitude,
                latitude,
                phone = phone,
                zipCode = zipCode,
                companyName = companyName,
                digicode = digicode,
                floor = floor,
                countryCode = countryCode
            )
        }
        // Opens the same form and request code as creation, but prefilled with this model.
        startActivityForResult(
            router.createIntent(requireActivity(), parameter.configurationType, model),
            ADDRESS_REQUEST_CODE
        )
    }

    protected open fun pickUpAddress(address: Address) {
        // Searches pick-up points near this address, limited to the parameter's carrier ids, under
        // its own request code.
        startActivityForResult(
            router.createPickUpIntent(
                requireActivity(),
                address.addressDetails,
                address.zipCode,
                address.countryCode,
                parameter.carrierIds
            ),
            PICK_UP_REQUEST_CODE
        )
    }

    /**
     * The base version only makes the list visible.
     */
    protected open fun onDeliveryHere(address: Address) {
        setListVisible(true)
    }
    //endregion

    //region ViewModel
    protected fun observeViewModel() {
        // Both observers are bound to the view lifecycle, so a recreated view registers fresh
        // ones. This must run after onCreateView, since viewLifecycleOwner throws before a view
        // exists.
        viewModel.state.observe(viewLifecycleOwner, getListStateObserver())
        viewModel.canCreateMore.observe(viewLifecycleOwner, getCanCreateObserver())
    }

    protected fun setupRecyclerView() {
        binding.addressRecyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            // The label is needed because, inside apply, adapter means the RecyclerView's own
            // property.
            adapter = this@AddressListFragment.adapter
        }

        addressListContract?.setSelectedAddressId(getSelectedAddressId())
        // When the parameter is not deliverable, the row for parameter.addressId is marked
        // expanded.
        if (!parameter.deliverable) {
            adapter.markAddressExpanded(parameter.addressId)
        }

        // The empty-state button opens the form directly, without the limit check that the add
        // button goes through.
        binding.emptyListCta.setOnClickListener {
            openCreateAddress()
        }
    }

    protected open fun showList(listDownloaded: ListState.Result.AddressListRetrieved) {
        setListVisible(true)
        // The adapter's addresses are replaced by the retrieved list.
        adapter.setAddresses(listDownloaded.addressList.memberAddressList)
        hideLoading()
    }

    private fun showEmpty() {
        hideLoading()
        setListVisible(false)
    }

    protected open fun showNotSelected() {
        setListVisible(true)
        hideLoading()
        // Uses the default ERROR type.
        showNotification(R.string.checkout_errors_address_not_selected_notification)
    }

    protected open fun onAddressSet(address: Address?) {
        setListVisible(true)
    }
    //endregion

    //region Observers
    private fun getCanCreateObserver(): Observer<Boolean> =
        Observer(::onCanCreateAddressChanged)

    /**
     * Runs each time canCreateMore emits and replaces the add button's action; at the limit,
     * tapping shows a warning instead of opening the form.
     */
    private fun onCanCreateAddressChanged(canCreateAddress: Boolean) {
        if (canCreateAddress) {
            adapter.setOnAddButtonClick { openCreateAddress() }
        } else {
            adapter.setOnAddButtonClick {
                showNotification(R.string.checkout_errors_address_list_limit_notification, NotificationType.WARNING, false)
            }
        }
    }

    private fun getListStateObserver(): Observer<ListState> = Observer(::onListStateChanged)

    /**
     * A null state is ignored.
     */
    private fun onListStateChanged(state: ListState?) {
        when (state) {
            ListState.Failure.NotSelected -> showNotSelected()
            ListState.Failure.SomethingWrong -> showGenericError()
            ListState.Loading -> showLoading()
            is ListState.Result.AddressListRetrieved -> showList(state)
            ListState.Result.AddressDeleted -> {
                showNotification(R.string.checkout_address_list_address_deleted_notification, NotificationType.SUCCESS, true)
                // Reloads the list after the success notice, so the adapter is refilled from the
                // view model.
                viewModel.loadAddressList()
            }
            is ListState.Result.AddressSetAsDelivery -> onAddressSet(state.address)
            is ListState.Result.AddressSetAsBilling -> onAddressSet(state.address)
            // Dismissed shows the empty layout instead of the list.
            ListState.Result.Dismissed -> showEmpty()
            null -> Unit
        }
    }
    //endregion

    //region UI
    protected fun setListVisible(visible: Boolean) {
        // Exactly one of the list and the empty layout is visible after each call.
        if (visible) {
            binding.addressRecyclerview.show()
            binding.emptyListLayout.hide()
        } else {
            binding.addressRecyclerview.hide()
            binding.emptyListLayout.show()
        }
    }

    protected fun showNotification(@StringRes messageRes: Int, type: NotificationType = NotificationType.ERROR, dismissible: Boolean = false) {
        // Clears any queued notifications first, so only this message is shown.
        binding.notification.clearAll()
        binding.notification.enqueueResource(messageRes, type)
    }

    protected open fun showGenericError() {
        setListVisible(true)
        hideLoading()
        showNotification(R.string.checkout_errors_something_wrong_notification)
    }
    //endregion

    //region Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host context does not implement AddressListContract.
        addressListContract = context as AddressListContract
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddressListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the form or the pick-up search.
        viewModel.loadAddressList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView and adapter are set up before observing, so state updates find the
        // adapter attached.
        setupRecyclerView()
        observeViewModel()
        recyclerViewListener?.onStateChanged(binding.addressRecyclerview, ToolbarState.PARTIAL)
    }
    //endregion

    companion object {
        /**
         * The two codes tell form results apart from pick-up results.
         */
        private const val ADDRESS_REQUEST_CODE = 21
        private const val PICK_UP_REQUEST_CODE = 20
    }
}
