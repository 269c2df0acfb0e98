/*
 * Shows the shopping cart screen: a fragment that observes a cart view model and turns its states,
 * item list and notices into view visibility, price texts, dialogs and host notifications. The
 * hosting activity must implement both the cart contract and the status notifier, because onAttach
 * casts the context to each before injecting dependencies. The view model is created in
 * onViewCreated and every observer is bound to the view lifecycle. onResume reloads the cart each
 * time the screen comes back. Taps on rows and dialog buttons go to the view model through two
 * inner listener classes, and the results return as LiveData events handled here.
 */
package com.dornero.cart.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornero.cart.R
import com.dornero.cart.abstraction.CartSummaryItem
import com.dornero.cart.databinding.FragmentCartItemsBinding
import com.dornero.cart.di.CartItemsComponentProvider.buildComponent
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.presentation.CartItemsViewModel
import com.dornero.cart.presentation.model.CartNotice
import com.dornero.cart.presentation.model.CartState
import com.dornero.cart.ui.adapter.CartItemsListAdapter
import com.dornero.cart.ui.model.CartItemUi
import com.dornero.kawaui.atom.dialog.KawaUiAlertDialog
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.orderpipe.common.CartStatusNotificator
import com.dornero.orderpipe.common.OrderPipeCartExpiredContract
import com.dornero.orderpipe.common.OrderPipeIntentFactory
import com.dornero.orderpipe.common.adapter.shipping.ShippingFeeAdapter
import com.dornero.orderpipe.common.ext.setPriceText
import com.dornero.orderpipe.common.utils.PriceFormatter
import com.dornero.orderpipe.common.view.OrderPipeResumeView
import com.dornero.premium.ext.replacePremiumBanner
import com.dornero.premium.ui.BannerFragmentFactory
import com.dornero.premium.ui.banner.BannerState
import com.dornero.premium.ui.banner.PremiumBanner
import com.dornero.premium.ui.banner.PremiumBannerFragment
import com.dornero.promotion.ui.PromotionViewState
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.ScrollViewUtils
import com.garrinia.core.utils.kotlinx.android.view.setPaddings
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.core.utils.kotlinx.lang.StringUtils
import com.garrinia.ui.cart.CartTimer
import com.garrinia.utils.ResourceStrings
import com.dornero.vpcore.imageloader.load
import javax.inject.Inject

/**
 * Serves as its own listener for four things: the edit-loyalty dialog confirmation, the bottom
 * summary continue action, scroll changes of the cart scroll view and the cart-expired contract,
 * whose callback reloads the items.
 */
internal class CartItemsFragment : Fragment(), OrderPipeCartExpiredContract, EditLoyaltyDialog.SingleButtonCallback, OrderPipeResumeView.OrderPipeBottomResumeActionCallback, NestedScrollView.OnScrollChangeListener {
    /**
     * The injected fields are filled by buildComponent().inject(this) in onAttach, so they must
     * not be read before the fragment is attached.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CartItemsViewModel>

    @Inject
    lateinit var router: OrderPipeIntentFactory

    @Inject
    lateinit var premiumFragmentProvider: BannerFragmentFactory

    /**
     * Assigned in onViewCreated from a provider scoped to this fragment. Callbacks such as
     * onResume, onConfirm and the click handlers rely on that assignment having happened.
     */
    private lateinit var viewModel: CartItemsViewModel

    /**
     * Created once per fragment instance and set as the adapter of the shipping fees list each
     * time the view is recreated.
     */
    val shippingFeesAdapter = ShippingFeeAdapter()

    /**
     * Built in onViewCreated. onContinue, onEditClick and onDoneClick read its currentList, which
     * is the list last submitted from cartItems.
     */
    private lateinit var cartItemsListAdapter: CartItemsListAdapter
    /**
     * Set in onAttach and cleared in onDestroy. Every call goes through ?., so an event that
     * arrives after clearing does nothing.
     */
    var contract: CartFragmentContract? = null
    var statusNotificator: CartStatusNotificator? = null
    /**
     * Kept across successive showCartContent calls so that replacePremiumBanner receives the
     * previous banner fragment together with the new one.
     */
    var premiumBannerFragment: PremiumBannerFragment<out PremiumBanner>? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Outside that window the binding getter
     * throws IllegalStateException instead of returning null.
     */
    private var _binding: FragmentCartItemsBinding? = null
    private val binding get() = _binding ?: throw IllegalStateException()

    /**
     * Calls setInteractionEnabled(true) on the host, then opens the promotions screen.
     * checkoutFlow is passed through to the router's intent unchanged.
     */
    private fun startPromotions(promotions: List<Promotion> = emptyList(), checkoutFlow: Boolean = false) {
        contract?.setInteractionEnabled(true)
        startActivity(router.promotionsCartIntent(requireActivity(), promotions, checkoutFlow))
    }

    /**
     * Handles the Unavailable notice. It hides the empty view and shows the white cover, so the
     * host gets setEmptyState(false), then tells the status notifier that the cart was cleared.
     */
    private fun onNoItemsRemaining() {
        setLoadingState(false, true)
        statusNotificator?.onCartCleared()
    }

    /**
     * Makes the view visible and slides it up from 180 pixels below its place over 500 ms.
     * fillAfter keeps the final position once the animation ends.
     */
    private fun animateView(view: View) {
        view.show()
        val animation = TranslateAnimation(0f, 0f, 180f, 0f)
        animation.duration = 500
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    override fun onCartExpired()= viewModel.loadCartItems()

    /**
     * Editing swaps the edit button for the done button and hides the ticket, the summaries, the
     * guarantees and the premium banner; leaving edit mode reverses both. raisedBox is nullable in
     * the binding, so it exists only in some layout variants.
     */
    private fun updateEditMode(editMode: Boolean) {
        if (editMode) {
            binding.editButton.hide()
            binding.doneButton.show()
            // The flag is read back from the edit button's visibility just after hide(), not taken
            // from editMode.
            viewModel.onCheckoutRequested(binding.editButton.visibility != View.VISIBLE)

            binding.ticketTitle.hide()
            binding.ticketLayout.root.hide()
            binding.cartBottomSummaries.hide()
            binding.guaranteesView.root.hide()
            binding.premiumFragment.hide()
            binding.raisedBox?.hide()
        } else {
            binding.editButton.show()
            binding.doneButton.hide()

            binding.ticketTitle.show()
            binding.ticketLayout.root.show()
            binding.cartBottomSummaries.show()
            binding.guaranteesView.root.show()
            binding.premiumFragment.show()
            binding.raisedBox?.show()
        }
    }

    /**
     * Maps each server cart exception to user feedback. Most cases show an error notification;
     * OutOfStock and GenericError show a modal dialog whose close button reloads the cart. Any
     * exception not listed falls back to the generic something-wrong notification.
     */
    private fun showCartError(error: CartNotice.ServerError) {
        val cartException = error.cartException
        when {
            cartException is CartException.CartExpired -> {
                contract?.showNotification2(R.string.checkout_errors_something_wrong_notification, NotificationType.ERROR, true)
            }
            cartException is CartException.PaymentFailed -> {
                contract?.showNotification2(R.string.checkout_errors_something_wrong_notification, NotificationType.ERROR, true)
            }
            cartException is CartException.CartFull -> {
                contract?.showNotification2(R.string.checkout_errors_cart_full_notification, NotificationType.ERROR, true)
            }
            cartException is CartException.MaximumProductUnits -> {
                contract?.showNotification2(R.string.checkout_errors_cart_maximum_product_units_modal_text, NotificationType.ERROR, true)
            }
            cartException is CartException.MaximumSales -> {
                contract?.showNotification2(R.string.checkout_errors_cart_full_notification, NotificationType.ERROR, true)
            }
            cartException is CartException.MaximumUnitsUser -> {
                // This is the only branch that passes false as the third argument of
                // showNotification2.
                contract?.showNotification2(R.string.checkout_errors_cart_maximum_units_notification, NotificationType.ERROR, false)
            }
            cartException is CartException.RetryRequired -> {
                contract?.showNotification2(R.string.checkout_errors_cart_product_not_added_notification, NotificationType.ERROR, true)
            }
            cartException is CartException.ProductNotAddedAlt -> {
                contract?.showNotification2(R.string.checkout_errors_general_retry_notification, NotificationType.ERROR, true)
            }
            cartException is CartException.ProductSoldOut -> {
                contract?.showNotification2(R.string.checkout_errors_cart_product_not_available_notification, NotificationType.ERROR, true)
            }
            cartException is CartException.OutOfStock -> {
                // Closing the dialog reloads the items, so the list is refreshed from the view
                // model.
                KawaUiAlertDialog(requireContext())
                    .setTitleRes(R.string.checkout_errors_cart_products_in_cart_modal_title)
                    .setMessageRes(R.string.checkout_errors_cart_products_in_cart_modal_text)
                    .setPositiveButtonRes(R.string.checkout_common_close) { _, _ -> viewModel.loadCartItems() }
                    .show()
            }
            cartException is CartException.GenericError -> {
                KawaUiAlertDialog(requireContext())
                    .setTitleRes(R.string.checkout_errors_something_failed_modal_title)
                    .setMessageRes(R.string.checkout_errors_something_failed_modal_text)
                    .setPositiveButtonRes(R.string.checkout_common_close) { _, _ ->
                        viewModel.loadCartItems()
                    }
                    .show()
            }
            else -> {
                contract?.showNotification2(R.string.checkout_errors_something_wrong_notification, NotificationType.ERROR, true)
            }
        }
    }

    /**
     * Renders a successful state. It disables interaction on the host, clears both covers, fills
     * the count, shipping fees, price lines, premium banner and promotions, and finally scrolls to
     * the top.
     */
    private fun showCartContent(cartState: CartState.Success) {
        contract?.setInteractionEnabled(false)
        setLoadingState(false, false)

        setProductsTitle(cartState.cartItemsSize)
        // toList() hands the adapter a new list instance. ListAdapter skips a submission that is
        // the same instance it already holds, so without the copy a changed but reused collection
        // would not be diffed.
        shippingFeesAdapter.submitList(cartState.shippingFees.toList())
        // Pushes the remaining expiry countdown into the shared cart timer state.
        CartTimer.CartTimerState.updateRemaining(cartState.expirationCountDown, true)

        binding.ticketLayout.freeShippingSecondOrder.setVisibility(if (cartState.hasFreeShippingSecondOrder) View.VISIBLE else View.GONE)

        // setPriceText returns whether the text was shown. That result drives the whole promotion
        // group, so the label and its row appear or vanish together. A discount is prefixed with a
        // minus sign, so 5 becomes "-5".
        val isPromotionVisible = binding.ticketLayout.promotion.setPriceText(cartState.totalAmountDiscount, { "-$it" })
        binding.ticketLayout.promotionGroup.setVisibility(if (isPromotionVisible) View.VISIBLE else View.GONE)

        with(binding.cartBottomSummaries) {
            setTotalSaving(cartState.totalSavings)
            setTotalAmount(cartState.totalAmount)
        }

        // Subtotal and total are always written. The MSRP and savings lines go through
        // setPriceText, which may leave them hidden.
        binding.ticketLayout.cartValue.text = PriceFormatter.getPriceString(cartState.subtotal, context)
        binding.ticketLayout.cartValueMsrp.setPriceText(cartState.totalMSRP)
        // The savings text is built from savings_format, filled with the localized saving label
        // and the formatted amount passed in as it.
        binding.ticketLayout.savingName.setPriceText(cartState.totalSavings, {
            getString(
                R.string.savings_format,
                ResourceStrings.getStringById(R.string.checkout_cost_breakdown_saving, context),
                it
            )
        })

        binding.ticketLayout.total.text = PriceFormatter.getPriceString(cartState.totalAmount, context)

        // Swaps in a banner fragment for the current loyalty view type. A returned fragment gets a
        // new view-lifecycle observer; a null return leaves the field null and attaches no
        // observer.
        premiumBannerFragment = replacePremiumBanner(
            binding.premiumFragment,
            premiumFragmentProvider.createFragment(cartState.loyaltyViewType),
            premiumBannerFragment
        )?.also {
            it.viewState.observe(viewLifecycleOwner, createPremiumObserver())
        }

        // Rebinding the promotions view also replaces its click action with one bound to this
        // state.
        setPromotionState(cartState.promotionViewState)
        binding.cartScrollView.scrollTo(0,0)
    }

    /**
     * showEmpty toggles the empty-cart screen and showWhite toggles the blank cover. The host is
     * told the negation of either one: showCartContent passes (false, false), giving
     * setEmptyState(true), while showEmptyCart passes (true, false), giving setEmptyState(false).
     */
    private fun setLoadingState(showEmpty: Boolean, showWhite: Boolean) {
        binding.emptyCartInclude.root.setVisibility(if (showEmpty) View.VISIBLE else View.GONE)
        binding.cartWhiteScreen.setVisibility(if (showWhite) View.VISIBLE else View.GONE)
        contract?.setEmptyState((showEmpty || showWhite).not())
    }

    /**
     * Runs from onCreateView on each new binding. The empty cart's guarantees view is nullable and
     * gets a listener only when present, and both help entries open the same help intent. The
     * bottom summary's continue action calls onContinue on this fragment.
     */
    private fun bindClickListeners() {
        with(binding) {
            editButton.setOnClickListener {
                onEditClick(it)
            }
            doneButton.setOnClickListener {
                onDoneClick(it)
            }
            emptyCartInclude.backToSalesButton.setOnClickListener {
                onBackClick(it)
            }
            emptyCartInclude.guaranteesView?.needHelp?.setOnClickListener {
                onEmptyCartActionClick(it)
            }
            guaranteesView.needHelp.setOnClickListener {
                onCheckoutClick(it)
            }
            cartBottomSummaries.apply {
                setContinueActionClick(this@CartItemsFragment)
                setContinueActionText(R.string.checkout_cart_go_to_checkout_cta)
                setInformationText(R.string.checkout_cart_promotions_next_step_text)
            }
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so it is removed in onDestroyView and registered
     * again in the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.cartState.observe(viewLifecycleOwner, ::onViewStateChanged)
        viewModel.cartItems.observe(viewLifecycleOwner, ::onCartItemsChanged)
        viewModel.cartInEditMode.observe(viewLifecycleOwner, ::onEditModeChanged)
        viewModel.selectedItem.observe(viewLifecycleOwner, ::onSummaryItemEdit)
        viewModel.selectedItemId.observe(viewLifecycleOwner, ::onLoyaltyEditRequested)
        viewModel.cartNotice.observe(viewLifecycleOwner, ::onCartErrorEvent)
        viewModel.isPremiumCart.observe(viewLifecycleOwner, ::onShippingFeesVisibilityChanged)
    }

    /**
     * The confirm button of EditLoyaltyDialog removes that loyalty item.
     */
    override fun onConfirm(loyaltyId: String) = viewModel.removeLoyaltyItem(loyaltyId)

    /**
     * Lets the empty cart draw under a transparent status bar. On API 23 and above the light
     * status bar flag is added, which gives dark icons; below that only the fullscreen layout flag
     * is set. Nothing happens when there is no activity.
     */
    private fun configureStatusBar() {
        activity?.let {
            with(it.window) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                } else {
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
                statusBarColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * The loyalty-added success notification is shown only for request code 456 with RESULT_OK.
     * Any other result reaches only the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
            contract?.showNotification2(R.string.checkout_loyalty_notification_service_added, NotificationType.SUCCESS, true)
        }
    }

    /**
     * The casts throw ClassCastException if the host lacks either interface. Injection runs before
     * super.onAttach, so the injected fields are ready for every later callback.
     */
    override fun onAttach(context: Context) {
        contract = context as CartFragmentContract
        statusNotificator = context as CartStatusNotificator
        buildComponent()
            .inject(this)
        super.onAttach(context)
    }

    /**
     * Connects callbacks to the child dialogs as they attach. EditCartDialog gets a new
     * EditCartCallbackAdapter and EditLoyaltyDialog gets this fragment.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        when (childFragment) {
            is EditCartDialog -> childFragment.setSingleButtonCallback(EditCartCallbackAdapter())
            is EditLoyaltyDialog -> childFragment.setSingleButtonCallback(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCartItemsBinding.inflate(inflater, container, false)
        bindClickListeners()
        return binding.root
    }

    /**
     * Host references are cleared at destroy, so callbacks from the host interfaces stay valid for
     * the whole fragment lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        contract = null
        statusNotificator = null
    }

    /**
     * Dropping the binding lets the view tree be released while the fragment instance itself stays
     * alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reloads on every resume, so returning from the promotions, help or another activity
     * refreshes the cart.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadCartItems()
    }

    /**
     * At the top of the scroll view the host's hideCart is called, otherwise showEmptyCart is
     * called. Both run on every scroll change, not only when the state changes.
     */
    override fun onScrollChange(scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (ScrollViewUtils.isAtTop(scrollView)){
            contract?.hideCart()
        } else {
            contract?.showEmptyCart()
        }
    }

    /**
     * LiveData delivers values only once the view lifecycle is started, which comes after this
     * method has assigned cartItemsListAdapter. So onCartItemsChanged never sees the adapter
     * uninitialized even though the observers are registered first.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, viewModelFactory).get(CartItemsViewModel::class.java)
        super.onViewCreated(v, savedInstanceState)
        observeViewModel()
        cartItemsListAdapter = CartItemsListAdapter(CartItemListenerAdapter())
        binding.cartListRecyclerView.setAdapter(cartItemsListAdapter)

        binding.ticketLayout.shippingFees.setAdapter(shippingFeesAdapter)

        binding.cartScrollView.setOnScrollChangeListener(this)
        // Starts with hideCart, matching the scroll view's initial position at the top.
        contract?.hideCart()
    }

    /**
     * Runs each time showEmptyCart does. Setting a new listener replaces any earlier one on the
     * empty cart root.
     */
    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.emptyCartInclude.root) { view: View, windowInsets: WindowInsetsCompat ->
            applyWindowInsets(view, windowInsets)
        }
    }

    private fun createPremiumObserver(): Observer<in BannerState> {
        return Observer(this::onPremiumBannerState)
    }

    /**
     * A count of exactly 1 uses the singular string. Any other count, 0 included, fills the units
     * placeholder: 3 gives the plural text with units = "3".
     */
    private fun setProductsTitle(productCount: Int) {
        binding.productsCount.text =
            if (productCount == 1) getString(R.string.checkout_cart_products_title_one)
            else StringUtils.format(ResourceStrings.getStringById(R.string.checkout_cart_products_title_several, context),
                mapOf("units" to productCount.toString()))
    }

    /**
     * Hands the current list to onItemsRemoved, then asks the host to show loading according to
     * the view model's addressSet.
     */
    override fun onContinue() {
        viewModel.onItemsRemoved(cartItemsListAdapter.currentList)
        contract?.setLoading(viewModel.addressSet)
    }

    /**
     * PromoCodeAndPromotion and Empty open the promotions screen in checkout flow, OnlyPromotion
     * opens it outside checkout flow, and Hidden does nothing. The click action uses the viewState
     * captured when it was set.
     */
    private fun setPromotionState(viewState: PromotionViewState) {
        binding.ticketLayout.promotionsView.setPromotionVieState(viewState)
        binding.ticketLayout.promotionsView.setOnPromotionClickAction {
            when (viewState) {
                is PromotionViewState.PromoCodeAndPromotion -> startPromotions(viewState.promotions, true)
                PromotionViewState.Empty                    -> startPromotions(checkoutFlow = true)
                is PromotionViewState.OnlyPromotion         -> startPromotions(viewState.promotions, false)
                PromotionViewState.Hidden                   -> Unit
            }
        }
    }

    /**
     * Both dialogs are shown on childFragmentManager so that onAttachFragment can attach their
     * callbacks.
     */
    private fun showEditCartDialog(cartSummaryItem: CartSummaryItem) {
        with(EditCartDialog) { newInstance(cartSummaryItem).show(childFragmentManager, TAG) }
    }

    private fun showEditLoyaltyDialog(loyaltyId: String) {
        with(EditLoyaltyDialog) { newInstance(loyaltyId).show(childFragmentManager, TAG) }
    }

    /**
     * Handles the EmptyCart notice. It loads the background image, hides the summaries and
     * promotions, draws under the status bar, applies bottom insets, shows the empty screen and
     * slides its card in.
     */
    private fun showEmptyCart(imageUrl: String) {
        binding.emptyCartInclude.backgroundEmpty.load(imageUrl)
        contract?.setInteractionEnabled(false)

        binding.cartBottomSummaries.hide()
        binding.ticketLayout.promotionsView.hide()

        configureStatusBar()
        setupInsets()
        setLoadingState(true, false)
        animateView(binding.emptyCartInclude.emptyCartCardView)
    }

    private fun onEditClick(view: View) {
        viewModel.onEditModeEntered(cartItemsListAdapter.currentList)
    }

    /**
     * Reports the current list as edit mode ends, then reloads the cart.
     */
    private fun onDoneClick(view: View) {
        viewModel.onEditModeExited(cartItemsListAdapter.currentList)
        viewModel.loadCartItems()
    }

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    private fun onBackClick(view: View) = activity.run { this?.finish() }

    private fun onEmptyCartActionClick(view: View) =
        startActivity(router.helpIntent(requireActivity()))

    private fun onCheckoutClick(view: View) =
        startActivity(router.helpIntent(requireActivity()))

    private fun onLoyaltyEditRequested(loyaltyId: String) = showEditLoyaltyDialog(loyaltyId)

    /**
     * Interaction is disabled before any notice is handled. FrozenCart forwards its payment to the
     * status notifier, and Idle shows a warning with false as the third argument.
     */
    private fun onCartErrorEvent(cartNotice: CartNotice) {
        contract?.setInteractionEnabled(false)
        when (cartNotice) {
            is CartNotice.ServerError -> showCartError(cartNotice)
            is CartNotice.Unavailable -> onNoItemsRemaining()
            is CartNotice.FrozenCart -> statusNotificator?.onCartStatusChanged(cartNotice.payment)
            is CartNotice.Idle -> contract?.showNotification2(R.string.checkout_errors_cart_products_favourite_address_notification, NotificationType.WARNING, false)
            is CartNotice.EmptyCart -> showEmptyCart(cartNotice.imageUrl)
        }
    }

    /**
     * The isPremiumCart value directly sets whether the shipping fees list is visible.
     */
    private fun onShippingFeesVisibilityChanged(isVisible: Boolean) = binding.ticketLayout.shippingFees.setVisibility(if (isVisible) View.VISIBLE else View.GONE)

    /**
     * A Loading state only re-enables interaction on the host; no loading view is drawn here.
     */
    private fun onViewStateChanged(cartState: CartState) {
        when (cartState) {
            is CartState.Success -> showCartContent(cartState)
            is CartState.Loading -> contract?.setInteractionEnabled(true)
        }
    }

    /**
     * The copy gives ListAdapter a new instance to diff, as with the shipping fees.
     */
    private fun onCartItemsChanged(cartItems: List<CartItemUi>) {
        cartItemsListAdapter.submitList(cartItems.toList())
    }

    private fun onEditModeChanged(isEditMode: Boolean) = updateEditMode(isEditMode)

    private fun onSummaryItemEdit(cartSummaryItem: CartSummaryItem) = showEditCartDialog(cartSummaryItem)

    /**
     * Pads the empty content by the bottom system inset, so a 48 px navigation bar gives 48 px of
     * bottom padding. It then returns the consumed insets so that child views do not apply them
     * again.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        binding.emptyCartInclude.emptyRootContent.setPaddings(bottom = windowInsets.systemWindowInsetBottom)
        return windowInsets.consumeSystemWindowInsets()
    }

    /**
     * Idle re-enables interaction. Pending disables it, reloads the cart and shows the
     * service-added success message. Done disables it and shows the generic error. Any other state
     * changes nothing.
     */
    private fun onPremiumBannerState(state: BannerState) {
        when(state) {
            is BannerState.Idle -> contract?.setInteractionEnabled(true)
            is BannerState.Pending -> {
                contract?.setInteractionEnabled(false)
                viewModel.loadCartItems()
                contract?.showNotification2(R.string.checkout_loyalty_notification_service_added, NotificationType.SUCCESS, true)
            }
            is BannerState.Done -> {
                contract?.setInteractionEnabled(false)
                contract?.showNotification2(R.string.checkout_errors_something_wrong_notification, NotificationType.ERROR, true)
            }
            else -> {
            }
        }

    }

    /**
     * Maps the three buttons of the edit dialog. The first decrements, the second increments and
     * the third removes the item, each through its tracking variant.
     */
    inner class EditCartCallbackAdapter : EditCartDialog.SingleButtonCallback {
        override fun onFirstAction(cartSummaryItem: CartSummaryItem) {
            viewModel.decrementWithUpdateTracking(cartSummaryItem)
        }

        override fun onSecondAction(summaryItem: CartSummaryItem) {
            viewModel.incrementWithUpdateTracking(summaryItem)
        }

        override fun onThirdAction(cartSummaryItem: CartSummaryItem) {
            viewModel.removeItemWithCouponTracking(cartSummaryItem)
        }
    }

    /**
     * Routes row events to the view model. An info click decrements, an edit click increments, a
     * delete click removes the item, a plain loyalty click removes that loyalty item, and long
     * clicks select the item or the id.
     */
    inner class CartItemListenerAdapter : CartItemsListAdapter.CartItemListener {
        override fun onLoyaltyItemLongClicked(itemId: String) = viewModel.onItemIdSelected(itemId)
        override fun onItemInfoClicked(summaryItem: CartSummaryItem) = viewModel.decrementWithAddTracking(summaryItem)
        override fun onItemDeleteClicked(summaryItem: CartSummaryItem) = viewModel.removeItemWithPromoTracking(summaryItem)
        override fun onLoyaltyItemClicked(itemId: String) = viewModel.removeLoyaltyItem(itemId)
        override fun onItemEditClicked(summaryItem: CartSummaryItem) = viewModel.incrementWithAddTracking(summaryItem)
        override fun onItemLongClicked(summaryItem: CartSummaryItem) = viewModel.onItemSelected(summaryItem)
    }
}
