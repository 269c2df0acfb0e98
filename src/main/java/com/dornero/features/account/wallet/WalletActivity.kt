/*
 * Hosts the wallet screen: it loads the saved payment methods through WalletViewModel, shows the
 * loading, empty, error or list layout for each state, and deletes a method after the user
 * confirms in a dialog. A tap on a row's delete icon reaches the adapter listener here, which
 * opens the dialog and on confirm asks the view model to delete by guid. The delete result then
 * removes the row or shows an error dialog. The isEditOn flag lives in this activity, is copied
 * into the adapter and the edit button label, and is kept across recreation through the saved
 * instance state.
 */
package com.dornero.features.account.wallet

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.features.account.R
import com.dornero.features.account.databinding.ActivityWalletBinding
import com.dornero.features.account.databinding.ErrorStateBinding
import com.dornero.features.account.databinding.WalletSuccessBinding
import com.dornero.features.account.di.AccountComponentFactory
import com.dornero.kawaui.atom.dialog.KawaUiAlertDialog
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.orderpipe.toolbar.NoSolidToolbarContract
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate
import com.dornero.vpcore.activity.CoreActivity
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.ScrollViewUtils
import com.garrinia.core.utils.kotlinx.android.app.setAutoOrientation
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.os.putSerializableValue
import com.garrinia.core.utils.kotlinx.android.view.gone
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

class WalletActivity : CoreActivity(), NoSolidToolbarContract, NestedScrollView.OnScrollChangeListener {

    companion object {
        private const val KEY_IS_EDIT_ON = "KEY_IS_EDIT_ON"
    }

    /**
     * The tracker keeps this activity as the context for every event it sends.
     */
    private val tracker: PaymentTracker = PaymentTracker(this@WalletActivity)
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WalletViewModel>
    @Inject
    lateinit var noSolidToolbarDelegate: NoSolidToolbarDelegate

    lateinit var binding: ActivityWalletBinding
    lateinit var successStateBinding: WalletSuccessBinding
    lateinit var errorStateBinding: ErrorStateBinding
    private lateinit var viewModel: WalletViewModel
    /**
     * Edit mode starts off. This flag is the source from which the adapter rows and the button
     * label are updated.
     */
    private var isEditOn = false

    /**
     * The listener reads viewModel, which is lateinit and only assigned in onCreate. That works
     * because the listener runs only on user taps, after onCreate has run.
     */
    private val adapter: PaymentMethodAdapter =
        PaymentMethodAdapter(object : PaymentMethodListener {
            override fun onPaymentMethodChanged(maskedLabel: String, guid: String) {
                tracker.trackEraseCardStart()
                tracker.trackDeleteDialogShown()
                // The title is two localized parts around the masked label, joined by spaces:
                // title_1, label, title_2.
                KawaUiAlertDialog(this@WalletActivity)
                    .setTitle(
                        "${ResourceStrings.getStringById(R.string.checkout_wallet_delete_method_modal_title_1, this@WalletActivity)} " +
                                "$maskedLabel " +
                                ResourceStrings.getStringById(R.string.checkout_wallet_delete_method_modal_title_2, this@WalletActivity)
                    )
                    .setMessageRes(R.string.checkout_wallet_delete_method_modal_text)
                    .setPositiveButtonRes(R.string.checkout_wallet_delete_method_modal_delete_cta) { _, _ ->
                        tracker.trackDeleteConfirm()
                        // Only the confirm button starts the deletion. Its result comes back
                        // through deleteResult, which is observed in observeViewModel.
                        viewModel.deletePaymentMethod(guid)
                    }
                    .setNegativeButtonRes(R.string.checkout_wallet_delete_method_modal_cancel_cta) { dialog, _ ->
                        tracker.trackDeleteCancel()
                        dialog.dismiss()
                    }
                    .show()
            }
        })

    override fun getToolbarDelegate(): NoSolidToolbarDelegate {
        return noSolidToolbarDelegate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that viewModelFactory is set before activityViewModel reads it
        // below.
        AccountComponentFactory.createComponent(lifecycle).injectWalletActivity(this)
        super.onCreate(savedInstanceState)
        setAutoOrientation()
        binding = ActivityWalletBinding.inflate(LayoutInflater.from(this))
        // Both of these bindings bind onto the same root view as the activity binding, so all
        // three refer to views in one inflated layout.
        successStateBinding = WalletSuccessBinding.bind(binding.root)
        errorStateBinding = ErrorStateBinding.bind(binding.root)

        viewModel = activityViewModel(WalletViewModel::class.java, viewModelFactory)

        //Init list
        with(successStateBinding.paymentMethodRecyclerView) {
            layoutManager = LinearLayoutManager(this@WalletActivity)
            adapter = this@WalletActivity.adapter
        }
        binding.toolbar.observeElevationVisible()
        successStateBinding.successStateScrollView.setOnScrollChangeListener(this)

        // Toggling edit mode stays local to the screen and involves no view model call.
        successStateBinding.editButton.setOnClickListener { toggleEditMode() }
        errorStateBinding.cta.setOnClickListener { onBackPressed() }

        setContentView(binding.root)
        // The observers are attached before loadPaymentMethods, so the states that the load
        // produces have observers to handle them.
        observeViewModel()
        viewModel.loadPaymentMethods()
    }

    private fun toggleEditMode() {
        // Steps run in this order: flip the flag, update the rows, update the label, then track.
        // The tracker gets the new value, so turning edit mode on records "Edit Payment".
        isEditOn = !isEditOn
        adapter.updateEditMode(isEditOn)
        updateEditText()
        tracker.trackEditToggle(isEditOn)
    }

    private fun observeViewModel() {
        // Each list state shows its own layout. Loading only shows the progress bar and leaves the
        // other layouts as they are.
        viewModel.paymentMethods.observe(this) { state ->
            when (state) {
                PaymentMethodsState.PaymentMethodsEmpty -> showEmptyState()
                PaymentMethodsState.PaymentMethodsError -> showErrorState()
                PaymentMethodsState.PaymentMethodsLoading -> binding.progressBar.show()
                is PaymentMethodsState.Success -> showSuccess(state.paymentMethodList)
            }
        }

        // Delete states reuse the same progress bar, and both the error path and the success path
        // hide it again.
        viewModel.deleteResult.observe(this) { state ->
            when (state) {
                PaymentDeleteState.DeleteError -> showDeleteError()
                PaymentDeleteState.DeleteLoading -> binding.progressBar.show()
                is PaymentDeleteState.Success ->
                    showDeleteSuccess(state.deletedPaymentId, state.wasLastMethod)
            }
        }
    }

    /**
     * Hides every other layout and records the page as shown without cards.
     */
    internal fun showEmptyState() {
        binding.run {
            progressBar.gone()
            successStateBinding.successStateScrollView.gone()
            errorStateBinding.errorStateLayout.gone()
            emptyStateLayout.show()
        }
        tracker.trackPageDisplay(false)
    }

    /**
     * Each successful load replaces the whole adapter list and records the page as shown with
     * cards.
     */
    internal fun showSuccess(paymentMethods: List<PaymentMethod>) {
        binding.run {
            progressBar.gone()
            successStateBinding.successStateScrollView.show()
            errorStateBinding.errorStateLayout.gone()
            emptyStateLayout.gone()
        }
        adapter.setItems(paymentMethods)
        tracker.trackPageDisplay(true)
    }

    /**
     * No tracking event is sent for the error layout. Its CTA leaves the screen through
     * onBackPressed.
     */
    internal fun showErrorState() {
        binding.run {
            progressBar.gone()
            successStateBinding.successStateScrollView.gone()
            errorStateBinding.errorStateLayout.show()
            emptyStateLayout.gone()
        }
    }

    /**
     * The list stays as it was, and the dialog's close button has an empty handler.
     */
    internal fun showDeleteError() {
        binding.progressBar.gone()
        KawaUiAlertDialog(this)
            .setTitleRes(R.string.checkout_errors_something_failed_modal_title)
            .setMessageRes(R.string.checkout_errors_something_failed_modal_text)
            .setPositiveButtonRes(R.string.checkout_common_close) { _, _ -> }
            .show()
    }

    /**
     * nowEmpty comes from wasLastMethod. The row is removed first, then the empty layout replaces
     * the list. Example: deleting the only method removes row 0 and leaves 0 items, and
     * showEmptyState then also records a page display with false.
     */
    internal fun showDeleteSuccess(deletedPaymentId: String, nowEmpty: Boolean) {
        binding.progressBar.gone()
        binding.notificationView.enqueueResource(
            R.string.checkout_wallet_delete_method_notification,
            NotificationType.SUCCESS,
            true
        )
        adapter.removeItem(deletedPaymentId)
        if (nowEmpty) showEmptyState()
        tracker.trackConfirmationShown()
    }

    private fun updateEditText() {
        successStateBinding.editButton.text =
            ResourceStrings.getStringById(
                if (isEditOn) R.string.checkout_wallet_save_cta
                else R.string.checkout_wallet_edit_cta,
                this@WalletActivity
            )
    }

    /**
     * The offset arguments are not read; only the isAtTop check on v picks the toolbar state.
     */
    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Toolbar appearance follows whether the content is scrolled to its top
        if (ScrollViewUtils.isAtTop(v)) binding.toolbar.hideElevationVisible()
        else binding.toolbar.showElevationVisible()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the button text matches isEditOn even before any toggle.
        updateEditText()
    }

    /**
     * After recreation both the button label and the adapter rows follow the restored flag.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isEditOn = savedInstanceState.getBoolean(KEY_IS_EDIT_ON)
        adapter.updateEditMode(isEditOn)
        updateEditText()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under KEY_IS_EDIT_ON and read back with getBoolean in onRestoreInstanceState.
        outState.putSerializableValue(KEY_IS_EDIT_ON, isEditOn)
        super.onSaveInstanceState(outState)
    }

    fun onBackNavigation() {
        // Delegates to onBackPressed, the same action the error layout's CTA uses.
        onBackPressed()
    }
}
