/*
 * Shows a cart-recovery bottom sheet whose SOFT or HARD mode comes from the fragment arguments.
 * The mode is pushed into CartRecoveryViewModel, which loads the cart and reports results through
 * LiveData observed in observeViewModel. The sheet starts collapsed with zero peek height in
 * onStart and expands with a dim once the cart list arrives. Outcomes such as cancel success or a
 * recovered cart lead to local broadcasts, dismissal or opening the order pipe. The
 * keepCartOnDismiss flag decides whether a HARD-mode dismiss discards the cart first.
 */
package com.dornero.recovery.cart.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.orderpipe.common.utils.PriceFormatter
import com.dornero.recovery.cart.CartRecoveryAdapter
import com.dornero.recovery.cart.CartRecoveryEvent
import com.dornero.recovery.cart.ReleaseMode
import com.dornero.recovery.cart.di.CartRecoveryComponentImpl
import com.dornero.recovery.cart.presentation.CartRecoveryViewModel
import com.dornero.recovery.cart.presentation.RecoveryRecoverableItems
import com.dornero.recovery_cart.R
import com.dornero.recovery_cart.databinding.CartRecoveryBottomSheetBinding
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.Event2 as Event
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject
import timber.log.Timber

/**
 * Must be created through newInstance, because mode reads a required Parcelable argument and fails
 * with a null assertion if it is absent.
 */
internal class CartRecoveryBottomSheet : BottomSheetDialogFragment() {
    private lateinit var viewModel: CartRecoveryViewModel

    private lateinit var cartRecoveryItemsListAdapter: CartRecoveryAdapter

    private var _binding: CartRecoveryBottomSheetBinding? = null

    private val bottomSheetCallback = BottomSheetStateCallback()

    /**
     * Set to true only by onDestroyView and the recovered-cart path and never reset, so once set
     * this instance no longer discards on dismiss.
     */
    private var keepCartOnDismiss = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CartRecoveryViewModel>

    @Inject
    lateinit var orderPipeIntentBuilder: OrderPipeIntentBuilder

    private val mode: ReleaseMode by lazy { requireArguments().getParcelable(MODAL_TYPE_ARG_KEY)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("Showing RecoveryBottomSheet in Activity ${requireActivity()::class}")
        // Injection runs before super.onCreate and before the ViewModelProvider call, because
        // viewModelFactory must already be set when the view model is built.
        CartRecoveryComponentImpl.builder().memberComponent(MemberComponentHolder.getOrCreateMemberComponent()).build().inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CartRecoveryViewModel::class.java)
        // The view model keeps the mode so that getModalType can drive both button visibility and
        // the HARD check in onDismiss.
        viewModel.setModalType(mode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container, so the dialog can place the
        // root itself.
        _binding = CartRecoveryBottomSheetBinding.inflate(LayoutInflater.from(context))
        return _binding!!.root
    }

    override fun onDestroyView() {
        keepCartOnDismiss = true
        super.onDestroyView()
        _binding = null
    }

    /**
     * In HARD mode, closing the sheet also discards the cart, unless it was recovered or only its
     * view is torn down (rotation). super.onDismiss is skipped, and the host activity finishes only
     * once cancelSuccess emits.
     */
    override fun onDismiss(dialog: DialogInterface) { // Hard mode requires a discard when the modal is dismissed
        if (viewModel.getModalType().value == ReleaseMode.HARD && !keepCartOnDismiss) {
            // The observer is bound to the fragment rather than viewLifecycleOwner, so it can
            // still finish the activity after the view has been destroyed.
            viewModel.cancelSuccessLiveData.observe(this) {
                activity?.finish()
            }
            // If the cancel has already succeeded, for example when dismiss() came from the
            // cancelSuccess observer, no second cancel is requested and the observer above
            // finishes the activity at once.
            if (viewModel.cancelSuccessLiveData.value != true) viewModel.cancelRecoveryCart()
        } else {
            super.onDismiss(dialog)
        }
    }

    /**
     * Each start restyles the sheet and hides it with zero peek height. It stays hidden until
     * cartRecoveryLiveData expands it.
     */
    override fun onStart() {
        super.onStart()
        setRoundedBackground()
        removeOutsideClickListener()
        collapseBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()
        setupRecyclerView()
        // Starts the load, whose result comes back through cartRecoveryLiveData.
        viewModel.getCart()
    }

    /**
     * Throws outside the window between onCreateView and onDestroyView, so it must not be read
     * from observers tied to the fragment lifecycle.
     */
    private val binding: CartRecoveryBottomSheetBinding
        get() = _binding
            ?: throw IllegalStateException("CartRecoveryBottomSheetBinding is null")

    private fun observeViewModel() {
        viewModel.cartRecoveryLiveData.observe(viewLifecycleOwner) { cartList: RecoveryRecoverableItems ->
            sendResetReservationBroadcast(CartRecoveryEvent.HIDE_LOADING)
            // If the formatter returns null, the savings text is left as it was rather than
            // cleared.
            val formattedSavings=PriceFormatter.formatPrice(cartList.totalSavings,context)
            if(formattedSavings !=null)binding.recoveryCartSaving.text=getString(R.string.savings_format,ResourceStrings.getStringById(R.string.checkout_cost_breakdown_saving,context),formattedSavings)
            cartRecoveryItemsListAdapter.submitList(cartList.itemList)

            // The dim and the expansion happen only when data arrives, so an empty sheet is never
            // shown expanded.
            setDimAmount(0.4f)
            expandBottomSheet()
        }
        viewModel.cancelSuccessLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // The reset broadcast goes out before dismiss. In HARD mode, dismiss then reaches
                // onDismiss, which sees the cancel as already succeeded.
                sendResetReservationBroadcast(CartRecoveryEvent.RESET_RESERVATION)
                dismiss()
            }
        }
        viewModel.recoveryErrorLiveData.observe(viewLifecycleOwner) { recoveredCart ->
            if (recoveredCart) {
                startActivity(orderPipeIntentBuilder.defaultOrderPipeIntent(requireActivity()))
                // The flag must be set before dismiss(), so that a HARD-mode onDismiss takes the
                // plain dismissal path and keeps the cart that was just recovered.
                keepCartOnDismiss = true
                dismiss()
                sendResetReservationBroadcast(CartRecoveryEvent.RESET_RESERVATION)
            }
        }
        viewModel.genericErrorLiveData.observe(viewLifecycleOwner) { dismissRecovery ->
            if (dismissRecovery) {
                // In HARD mode this dismissal still goes through onDismiss, so the cart is
                // discarded unless keepCartOnDismiss is set.
                dismiss()
            }
        }

        viewModel.getModalType().observe(viewLifecycleOwner) { modality ->
            binding.discardButton.visibility = if (modality == ReleaseMode.HARD) View.VISIBLE else View.GONE
            binding.navigationIcon.visibility = if (modality == ReleaseMode.SOFT) View.VISIBLE else View.GONE
            binding.recoveryCartSaving.visibility = if (modality == ReleaseMode.SOFT) View.VISIBLE else View.GONE
        }

        viewModel.getNoItemsEvent().observe(viewLifecycleOwner) { event: Event<Boolean> ->
            val shouldShowRecoveryError: Boolean? = event.getContentIfNotHandled()
            if (shouldShowRecoveryError == true) {
                // Older notifications are cleared so the expiry error is the only one shown.
                binding.recoveryCartNotification.clearAll()
                showErrorMessage(R.string.checkout_cart_expired_error_recover) }
        }
    }

    private fun setupRecyclerView() {
        cartRecoveryItemsListAdapter = CartRecoveryAdapter()
        binding.recoveryCartItems.adapter = cartRecoveryItemsListAdapter
        // Item clicks are only reported to the view model for tracking. They do not change the
        // list.
        cartRecoveryItemsListAdapter.onItemClickListener = { cartItem ->
            viewModel.onItemTrackingRequested(
                cartItem
            )
        }
    }

    private fun setupClickListeners() {
        bindTexts()

        binding.discardButton.text =
            ResourceStrings.getStringById(R.string.checkout_cart_discard_products_cta, context)

        binding.navigationIcon.setOnClickListener {
            viewModel.onScreenDismissed()
            dismiss()
        }

        binding.goToCheckoutButton.setOnClickListener {
            // Sends the list as the adapter currently holds it, not a fresh copy from the view
            // model.
            val currentItemsList = cartRecoveryItemsListAdapter.currentList
            viewModel.submitRecoverableItems(currentItemsList)
        }

        binding.discardButton.setOnClickListener {
           viewModel.cancelRecoveryCart()
        }
    }

    private fun bindTexts() {
        // The when covers both ReleaseMode values, SOFT and HARD. Each one picks its own title and
        // body text.
        val title = when (mode) {
            ReleaseMode.SOFT -> R.string.checkout_cart_expired_soft_title
            ReleaseMode.HARD -> R.string.checkout_cart_expired_hard_title
        }

        binding.title.setTranslatableRes(title)

        val text = when (mode) {
            ReleaseMode.SOFT -> R.string.checkout_cart_expired_soft_text
            ReleaseMode.HARD -> R.string.checkout_cart_expired_hard_text
        }

        binding.cartExpiredText.setTranslatableRes(text)
    }



    private fun sendResetReservationBroadcast(event: CartRecoveryEvent) {
        // The event rides as a Parcelable extra on a local broadcast. If the fragment is detached
        // and context is null, nothing is sent.
        val intent = Intent("INTENT_ACTION_RESET_RESERVATION")
        intent.putExtra(
            "INTENT_ACTION_RESERVATION_ARGS",
            event as Parcelable
        )
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .sendBroadcast(intent)
        }
    }

    private fun expandBottomSheet() {
        activity?.let {
            // The parent of the binding root is the dialog's bottom-sheet container, which is the
            // view that carries the behavior.
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from((binding.root.parent as View))
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val peekHeightCalculator = PeekHeightCalculator(it)
            // The peek height from PeekHeightCalculator replaces the zero set in
            // collapseBottomSheet.
            behavior.peekHeight = peekHeightCalculator.peekHeight()
        }
    }

    private fun setDimAmount(dimAmount: Float) {
        dialog?.window?.let {
            val params = it.attributes
            params.dimAmount = dimAmount
            // FLAG_DIM_BEHIND is OR-ed into the existing flags so other window flags are kept, and
            // the dim amount only takes effect with this flag.
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            it.attributes = params
        }
    }

    private fun setRoundedBackground() {
        // design_bottom_sheet is the Material dialog's sheet container, so the rounded drawable
        // replaces its default background.
        val bottomSheet = dialog?.window?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundResource(R.drawable.top_rounded_bottom_sheet)
    }

    private fun showErrorMessage(@StringRes message: Int) {
        // The false argument is passed as the third parameter of enqueueResource, after the
        // message and NotificationType.ERROR.
        binding.recoveryCartNotification.enqueueResource(
            message,
            NotificationType.ERROR,
            false
        )
    }

    private fun collapseBottomSheet() {
        val behavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from((binding.root.parent as View))
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // A peek height of zero with the collapsed state keeps the sheet fully off-screen until
        // expandBottomSheet runs.
        behavior.peekHeight = 0
        // The callback is added on every onStart, so it stays in place for later drag attempts.
        behavior.addBottomSheetCallback(bottomSheetCallback)
    }

    private fun removeOutsideClickListener() { //Removed the outside touch listener in order to prevent a click from dismissing the modal
        val touchOutsideView: View? = dialog?.window?.decorView?.findViewById(R.id.touch_outside)
        touchOutsideView?.setOnClickListener(null)
    }

    /**
     * Whenever a drag begins, the state is reset to expanded, so the user cannot drag the sheet
     * down to close it.
     */
    private class BottomSheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
            bottomSheet: View,
            newState: Int
        ) { // avoids dragging events
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                val behavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float
        ) {
            // no-op
        }
    }

    companion object {
        /**
         * TAG is public for use as the fragment transaction tag and also prefixes the argument
         * key.
         */
        val TAG = CartRecoveryBottomSheet::class.java.simpleName
        private val MODAL_TYPE_ARG_KEY = "$TAG:ARG_MODAL_TYPE"

        /**
         * The mode goes into a fresh arguments Bundle, so it survives fragment recreation and is
         * read lazily through mode.
         */
        fun newInstance(modalType: ReleaseMode): CartRecoveryBottomSheet {
            val fragment = CartRecoveryBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(MODAL_TYPE_ARG_KEY, modalType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
