/*
 * Runs the checkout screen. It gets CheckoutViewModel through the injected factory and draws each
 * of its LiveData streams (view state, billing form, address action, address visibility,
 * fiscal-code flag, loading) into the bound layout. User actions, such as changing the address or
 * pickup point, opening promotions, ticking the terms checkbox, tapping continue or opening the
 * billing module, call back into the view model or start screens built by the injected router. The
 * host activity must implement CheckoutFragmentContract and CartStatusNotificator, which the
 * fragment uses for progress, notifications, cart display and navigation. Dialogs, the promotion
 * popover and its timer are kept in fields and released in onPause, and onResume reloads the
 * checkout each time the screen comes back.
 */
package com.garrinia.features.checkout.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornero.kawaui.atom.dialog.KawaUiAlertDialog
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.kawaui.atom.popover.KawaUiPopover
import com.dornero.kawaui.atom.popover.PopoverAnimation
import com.dornero.kawaui.atom.popover.PopoverStyle
import com.dornero.kawaui.atom.popover.PopoverVisibility
import com.dornero.kawaui.atom.popover.gravity.PopoverGravity
import com.dornero.kawaui.atom.popover.gravity.PopoverGravityCopy
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.orderpipe.common.CartStatusNotificator
import com.dornero.orderpipe.common.OrderPipeBackButtonContract
import com.dornero.orderpipe.common.OrderPipeCartExpiredContract
import com.dornero.orderpipe.common.OrderPipeIntentFactory
import com.dornero.orderpipe.common.adapter.product.CartElementAdapter
import com.dornero.orderpipe.common.adapter.shipping.ShippingFeeAdapter
import com.dornero.orderpipe.common.ext.setPriceText
import com.dornero.orderpipe.common.utils.PriceFormatter
import com.dornero.orderpipe.common.view.OrderPipeResumeView
import com.dornero.premium.ext.replacePremiumBanner
import com.dornero.premium.ui.BannerFragmentFactory
import com.dornero.premium.ui.banner.BannerState
import com.dornero.premium.ui.banner.PremiumBanner
import com.dornero.premium.ui.banner.PremiumBannerFragment
import com.dornero.promotion.ui.PromotionBadgeState
import com.dornero.promotion.ui.PromotionViewState
import com.dornero.router.features.orderpipe.billingview.BillingAddress
import com.dornero.router.features.orderpipe.billingview.BillingParameter
import com.dornero.vpcore.route.getParameterFromIntent
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.ScrollViewUtils
import com.garrinia.core.utils.kotlinx.android.content.resolveAttrResourceId
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.setClickableSpans
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.core.utils.kotlinx.lang.StringUtils
import com.garrinia.features.checkout.R
import com.garrinia.features.checkout.abstraction.dto.CampaignIdAndName
import com.garrinia.features.checkout.abstraction.dto.ShippingAddressInfo
import com.garrinia.features.checkout.abstraction.dto.TermsAndConditionsMetadata
import com.garrinia.features.checkout.databinding.FragmentCheckoutBinding
import com.garrinia.features.checkout.di.CheckoutComponentFactory
import com.garrinia.features.checkout.presentation.CheckoutViewModel
import com.garrinia.features.checkout.presentation.tracking.TrackingMapper
import com.garrinia.features.checkout.ui.model.CartModel
import com.garrinia.features.operation.secure.SecuredWebViewActivity
import com.garrinia.router.intentbuilder.MiscIntentBuilder
import com.garrinia.ui.cart.CartTimer
import com.garrinia.utils.ResourceStrings
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

internal class CheckoutFragment : Fragment(), OrderPipeCartExpiredContract, OrderPipeBackButtonContract,
    OrderPipeResumeView.OrderPipeBottomResumeActionCallback, NestedScrollView.OnScrollChangeListener {

    /**
     * Handler given to the delivery view. It first tells the view model which kind of change this
     * is, then opens the address screen only when the current state is Loaded and has an address
     * model. If not, only the view-model call happens.
     */
    private val changeAddressAction: (Boolean) -> Unit = { showPickupPointAddresses: Boolean ->
        if (showPickupPointAddresses) {
            viewModel.onChangeAddressWithPickupPoint()
        } else {
            viewModel.onChangeAddress()
        }

        val canEditDeliveryAddresses =
            viewModel.viewState.value !is CheckoutState.Loaded.SuccessNoDeliverable

        (viewModel.viewState.value as? CheckoutState.Loaded)?.data?.addressModel?.let { addressModel ->
            val isPickUpPointAvailable: Boolean =
                addressModel.allowPickupPointDelivery == true && addressModel.isPickUpPointSupported == true
            startActivity(
                router.addressIntent(
                    requireActivity(),
                    isPickUpPointAvailable,
                    addressModel.shippingAddress?.id.orEmpty(),
                    canEditDeliveryAddresses,
                    addressModel.carrierIds.orEmpty()
                )
            )
        }
    }
    /**
     * Handler for changing the pickup point. After reporting the change to the view model, it
     * opens the pickup point search using the given address's details, zip code, country code and
     * carrier ids. If that address is null, no screen opens.
     */
    private val changePickupPointAction: (ShippingAddressInfo, Boolean) -> Unit =
        { pickUpPointModel: ShippingAddressInfo, showPickupPointAddresses: Boolean ->
            if (showPickupPointAddresses) {
                viewModel.onChangePickupPointWithPickupPoint()
            } else {
                viewModel.onChangePickupPoint()
            }

            pickUpPointModel.shippingAddress?.let { address ->
                startActivity(
                    router.pickUpPointIntent(
                        requireActivity(),
                        address.addressDetails,
                        address.zipCode,
                        address.countryCode,
                        pickUpPointModel.carrierIds.orEmpty()
                    )
                )
            }
        }

    /**
     * The adapters are created on first use in setupViews. Because they belong to the fragment and
     * not to its view, the same instances are attached again when the view is recreated.
     */
    private val shippingAdapter: ShippingFeeAdapter by lazy { ShippingFeeAdapter() }
    private val productAdapter: CartElementAdapter by lazy { CartElementAdapter() }

    /**
     * The injected fields are filled by the component in onAttach, before onCreate reads
     * viewModelFactory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CheckoutViewModel>

    @Inject
    lateinit var router: OrderPipeIntentFactory

    @Inject
    lateinit var premiumFragmentProvider: BannerFragmentFactory

    @Inject
    lateinit var checkoutEventTrackingMapper: TrackingMapper

    @Inject
    lateinit var miscIntentBuilder: MiscIntentBuilder

    /**
     * Created in onCreate. Any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CheckoutViewModel
    /**
     * Set in onCreateView. Every render and click handler reads it, so they can only run once the
     * view exists.
     */
    private lateinit var binding: FragmentCheckoutBinding

    /**
     * Both are cast from the attaching context and set to null in onDestroy. Every use is
     * null-safe, so a call made after onDestroy does nothing.
     */
    private var checkoutContract: CheckoutFragmentContract? = null
    private var cartStatusNotificator: CartStatusNotificator? = null
    /**
     * The banner fragment placed most recently. It is passed back to replacePremiumBanner as the
     * previous fragment on the next render.
     */
    private var premiumBannerFragment: PremiumBannerFragment<out PremiumBanner>? = null
    /**
     * The dialog being shown. Each builder method below stores its result here so that onPause can
     * dismiss it.
     */
    private var dialog: AlertDialog? = null
    /**
     * Subscription of the popover auto-dismiss timer, disposed in onPause.
     */
    private var disposable: Disposable? = null
    private var popupWindow: KawaUiPopover? = null

    /**
     * Set to true at the end of the first showPromotionPopover call, whatever the badge was. This
     * limits the popover to at most one showing per fragment instance, even when that first call
     * had nothing to show.
     */
    private var promotionPopoverShown = false

    /**
     * Turns on the host progress indicator, then opens the promotions screen with the list and the
     * promo-code flag. The defaults mean an empty list and no code. Nothing here turns the
     * progress off again; onViewStateChanged does that when a Loaded state arrives.
     */
    private fun startPromotions(promotions: List<Promotion> = emptyList(), hasPromoCode: Boolean = false) {
        checkoutContract?.setProgressVisible(true)
        startActivity(
            router.promotionsCheckoutIntent(
                requireActivity(),
                promotions,
                hasPromoCode
            )
        )
    }

    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the fragment is created. The error dialog appears only if the result is cancelled and
     * carries the error extra. The billing parameter read back from the result intent is kept so
     * that Retry can launch the same request again.
     */
    private val billingActivityLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_CANCELED && it.data?.getStringExtra("EXTRA_BILLING_MODAL_ERROR_RESULT") != null) {
            showBillingErrorDialog(it.data?.getParameterFromIntent<BillingParameter>())
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before anything else so the fields are ready for onCreate.
        CheckoutComponentFactory.createComponent().inject(this)
        super.onAttach(context)
        // Both casts throw ClassCastException if the host activity does not implement the
        // interface.
        checkoutContract = context as CheckoutFragmentContract
        cartStatusNotificator = context as CartStatusNotificator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance survives configuration changes; the
        // factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[CheckoutViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and adapters are set up before observing, because LiveData delivers its current
        // value as soon as an observer is added.
        setupViews()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        checkoutContract = null
        cartStatusNotificator = null
    }

    /**
     * Dismisses and drops the dialog and the popover, and cancels the timer, so none of them
     * outlives the visible screen. Disposing the timer also stops a pending auto-dismiss from
     * firing after the popover field was cleared.
     */
    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
        dialog = null
        popupWindow?.dismiss()
        popupWindow = null
        disposable?.dispose()
        disposable = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which includes coming back from the address, promotions, help
        // and billing screens.
        viewModel.loadCheckout()
    }

    /**
     * At the top of the scroll view the host hides its cart; at any other position it shows its
     * empty-cart view.
     */
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (ScrollViewUtils.isAtTop(v)) {
            checkoutContract?.hideCart()
        } else {
            checkoutContract?.showEmptyCart()
        }
    }

    private fun setupViews() {
        // The delivery view calls the two lambda fields above when the user changes an address or
        // pickup point.
        binding.deliveryView.setChangeAddressClickAction(changeAddressAction)
        binding.deliveryView.setChangePickupPointClickAction(changePickupPointAction)
        binding.cartListRecyclerView.adapter = productAdapter
        binding.ticketLayout.shippingFees.adapter = shippingAdapter
        binding.termsConditionsView.termsAndConditionsButton.setOnClickListener { onMiscIntentClick(it) }
        binding.goToPayView.apply {
            setInformationText(R.string.checkout_checkout_cta_footnote)
            // The continue button reports to onContinue through
            // OrderPipeBottomResumeActionCallback.
            setContinueActionClick(this@CheckoutFragment)
            setContinueActionText(R.string.checkout_checkout_cta)
        }
        // This listener also fires when setTermsChecked changes the state from code, not only when
        // the user taps.
        binding.termsConditionsView.termCheckbox.termCheckbox.setOnCheckedChangeListener { buttonView, isChecked -> onTermsCheckedChanged(buttonView, isChecked) }
        binding.guaranteesView.needHelp.setOnClickListener { onOrderPipeClick(it) }
        binding.checkoutScrollView.setOnScrollChangeListener(this)
        // Starts with the cart hidden, matching the scroll view's starting position at the top.
        checkoutContract?.hideCart()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed with the view and added
     * again in the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner, createViewStateObserver())
        viewModel.fiscalCodeForm.observe(viewLifecycleOwner, createBillingObserver())
        viewModel.addressState.observe(viewLifecycleOwner, createShippingObserver())
        // The fiscal-code flag is what controls whether the shipping-fee list is shown.
        viewModel.fiscalCodeMandatory.observe(viewLifecycleOwner) { visible -> onShippingFeesVisibility(visible) }
        // The loading stream sets the terms checkbox, which then runs onTermsCheckedChanged if the
        // checked state actually changes.
        viewModel.loading.observe(viewLifecycleOwner, createPromotionLoadObserver())
        viewModel.addressVisibility.observe(viewLifecycleOwner, createDeliveryObserver())
    }

    /**
     * Maps banner states to actions. Idle shows progress. Pending hides progress, reloads the
     * checkout and shows the success notification. Done hides progress and shows the error
     * notification. Any other state is ignored.
     */
    private fun createPremiumObserver() = Observer<BannerState> { state ->
        if (state is BannerState.Idle) {
            checkoutContract?.setProgressVisible(true)
        } else if (state is BannerState.Pending) {
            checkoutContract?.setProgressVisible(false)
            viewModel.loadCheckout()
            checkoutContract?.showNotification(
                R.string.checkout_loyalty_notification_service_added,
                NotificationType.SUCCESS,
                true
            )
        } else if (state is BannerState.Done) {
            checkoutContract?.setProgressVisible(false)
            checkoutContract?.showNotification(
                R.string.checkout_errors_something_wrong_notification,
                NotificationType.ERROR,
                true
            )
        }
    }

    private fun createShippingObserver() = Observer<CheckoutAction?> { onShippingStateChanged(it) }

    private fun createBillingObserver() = Observer<BillingInformationAction> { onBillingStateChanged(it) }

    private fun createDeliveryObserver() = Observer<CheckoutAddressAction> { onDeliveryStateChanged(it) }

    private fun createPromotionLoadObserver() = Observer<Boolean> { setTermsChecked(it) }

    private fun setTermsChecked(isChecked: Boolean) {
        // On a CompoundButton, setChecked calls the change listener only if the value changes, so
        // setting the same value again does not accept the terms a second time.
        binding.termsConditionsView.termCheckbox.termCheckbox.setChecked(isChecked)
    }

    private fun createViewStateObserver() = Observer<CheckoutState?> { onViewStateChanged(it) }

    /**
     * Idle shows progress. The three plain Loaded states render and hide progress.
     * SuccessNoDeliverable also shows the delivery error. CartUnavailable goes to the cart status
     * notifier. AddressInvalid asks the host to retry, and PaymentRejected makes the host show its
     * error. A null state is ignored.
     */
    private fun onViewStateChanged(state: CheckoutState?) {
        when (state) {
            is CheckoutState.Idle -> {
                checkoutContract?.setProgressVisible(true)
            }
            is CheckoutState.Loaded.Success,
            is CheckoutState.Loaded.SuccessWithVbiTermsAndConditions,
            is CheckoutState.Loaded.SuccessMissingMandatoryFiscalCode -> {
                // This branch lists three types, so the data is read through an explicit cast to
                // their common Loaded parent.
                renderSuccessState((state as CheckoutState.Loaded).data)
                checkoutContract?.setProgressVisible(false)
            }
            is CheckoutState.Loaded.SuccessNoDeliverable -> {
                renderSuccessState(state.data)
                // Runs after renderSuccessState so the delivery error is the last thing set on the
                // address view.
                showDeliveryError(state)
                checkoutContract?.setProgressVisible(false)
            }
            is CheckoutState.Failure.CartFrozen -> {
                onCartStatusChanged(state)
            }
            is CheckoutState.Failure.CartUnavailable -> {
                cartStatusNotificator?.onCartCleared()
            }
            is CheckoutState.Failure.AddressInvalid -> {
                onCartUnavailable()
            }
            is CheckoutState.Failure.PaymentRejected -> {
                onCheckoutRetry()
            }
            is CheckoutState.Failure.CartExpired -> {
                // The view model is told the error was shown before the dialog is built. The
                // dialog is stored so onPause can dismiss it, and closing it reloads the checkout.
                viewModel.onErrorDisplayed()
                checkoutContract?.setProgressVisible(false)
                dialog = KawaUiAlertDialog(requireContext())
                    .setTitleRes(R.string.checkout_errors_something_failed_modal_title)
                    .setMessageRes(R.string.checkout_errors_something_failed_modal_text)
                    .setPositiveButtonRes(R.string.checkout_common_close) { dialogInterface, _ ->
                        onErrorDialogClose(dialogInterface)
                    }
                    .show()
            }
            null -> Unit
        }
    }

    private fun onErrorDialogClose(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        viewModel.loadCheckout()
    }

    private fun onCartUnavailable() {
        checkoutContract?.onRetry()
    }

    private fun onCheckoutRetry() {
        checkoutContract?.showError()
    }

    private fun onCartStatusChanged(state: CheckoutState.Failure.CartFrozen) {
        cartStatusNotificator?.onCartStatusChanged(state.payment)
    }

    private fun showDeliveryError(state: CheckoutState.Loaded.SuccessNoDeliverable) {
        // Sets the delivery view from the loaded address model with the flag false, then posts an
        // error notification.
        binding.deliveryView.setAddressInfo(state.data.addressModel, false)
        checkoutContract?.showNotification(
            R.string.checkout_errors_checkout_products_cannot_be_delivered_notification,
            NotificationType.ERROR,
            false
        )
    }

    /**
     * Draws one Loaded state in order: cart, promotions, terms, free shipping, footer totals,
     * premium banner, cart timer, scroll position, and last the promotion popover.
     */
    private fun renderSuccessState(data: CheckoutSuccessViewData) {
        renderCart(data.cart)
        renderPromotion(data.promotion)
        renderTerms(data.termsAndConditionsMetadata)
        renderFreeShipping(data.hasFreeShippingSecondOrder)
        binding.goToPayView.apply {
            // The saving amount may be null; the total amount is always passed.
            setTotalSaving(data.priceModel.totalSaving?.amount)
            setTotalAmount(data.priceModel.totalAmount.amount)
        }
        // The container, a new banner for the loyalty type and the previous banner go to
        // replacePremiumBanner. Its result becomes the tracked banner, and it is observed only
        // when it is not null.
        val fragment = replacePremiumBanner(
            binding.premiumFragment,
            premiumFragmentProvider.createFragment(data.loyaltyViewType),
            premiumBannerFragment
        )
        fragment?.viewState?.observe(viewLifecycleOwner, createPremiumObserver())
        premiumBannerFragment = fragment
        // Pushes the cart's expiration countdown into the shared cart timer state on every render.
        CartTimer.CartTimerState.updateRemaining(data.cart.expirationCountDown, true)
        // Returns to the top after each render; onScrollChange then hides the host cart.
        binding.checkoutScrollView.smoothScrollTo(0, 0)
        showPromotionPopover(data.popoverAction)
    }

    /**
     * Chooses the popover style and text from the badge state. The two available-promotion cases
     * use the DEFAULT style; the two auto-applied cases use BENEFIT.
     */
    private fun showPromotionPopover(badgeState: PromotionBadgeState?) {
        if (promotionPopoverShown) {
            return
        }
        when (badgeState) {
            is PromotionBadgeState.SinglePromotion -> {
                popupWindow = createPromotionPopover(
                    PopoverStyle.DEFAULT,
                    ResourceStrings.getStringById(R.string.checkout_cart_ticket_single_promotion_available_popover, requireContext())
                )
            }
            is PromotionBadgeState.MultiplePromotions -> {
                popupWindow = createPromotionPopover(
                    PopoverStyle.DEFAULT,
                    ResourceStrings.getStringById(R.string.checkout_cart_ticket_several_promotions_available_popover, requireContext())
                )
            }
            is PromotionBadgeState.AutoAppliedPromotion -> {
                popupWindow = createPromotionPopover(
                    PopoverStyle.BENEFIT,
                    ResourceStrings.getStringById(R.string.checkout_cart_ticket_single_promotion_applied_popover, requireContext())
                )
            }
            is PromotionBadgeState.ShowMultiplePromotionsAutoApplied -> {
                popupWindow = createPromotionPopover(
                    PopoverStyle.BENEFIT,
                    ResourceStrings.getStringById(R.string.checkout_cart_ticket_several_promotions_applied_popover, requireContext())
                        .replace("\${units}", badgeState.autoAppliedPromotion.toString())
                )
            }
            null -> Unit
        }
        // If the badge is null, popupWindow keeps its earlier value, so this only shows a popover
        // that was created just now or is still held.
        popupWindow?.show()
        promotionPopoverShown = true
    }

    private fun scrollToView(targetView: View) {
        // Posting delays the scroll until pending layout has run, so targetView.bottom gives its
        // real position. The scroll offset is then set to that bottom edge.
        binding.checkoutScrollView.post {
            binding.checkoutScrollView.scrollTo(0, targetView.bottom)
        }
    }

    /**
     * Confirm button of the high-value dialog. After dismissing it, the screen scrolls to the
     * billing module so the fiscal code can be entered.
     */
    private fun onBillingModalConfirm(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        scrollToView(binding.billingModule)
    }

    /**
     * Runs a 3-second timer on the computation scheduler and switches to the main thread before
     * dismissing the popover, because popup views must be touched from the UI thread. Errors are
     * only logged through Timber.
     */
    private fun scheduleAutoDismiss() {
        disposable = Completable.timer(3L, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dismissPopover() },
                { throwable -> Timber.e(throwable) }
            )
    }

    private fun dismissPopover() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Retry button of the billing error dialog. It launches the billing screen again with the
     * parameters returned by the failed attempt. If those are null, it only dismisses.
     */
    private fun onBillingRetry(billingInfo: BillingParameter?, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        billingInfo?.let {
            billingActivityLauncher.launch(router.billingIntent(requireActivity(), billingInfo))
        }
    }

    /**
     * Builds one clickable line per campaign under the modal message. The first line starts with
     * two newlines to leave a gap; the others start with one. With campaigns A and B the lines
     * read "\n\n<label> A" and "\n<label> B". A null list gives no links.
     */
    private fun showVbiTermsDialog(vbiTermsAndConditionsMetadata: List<CampaignIdAndName>?){
        val labelVBI = ResourceStrings.getStringById(R.string.checkout_checkout_vbi_accept_conditions_modal_cta_more_info, requireContext())
        val members = vbiTermsAndConditionsMetadata?.mapIndexed { index, element ->
            val label = if (index == 0) "\n\n$labelVBI ${element.campaignName}" else "\n$labelVBI ${element.campaignName}"
            Pair<String, () -> Unit>(label) { openVbiConditions(element.campaignId) }
        } ?: emptyList()

        // The dialog is made non-cancelable, so only the accept and close buttons end it. show()
        // can return null, which is why apply is null-safe.
        dialog = KawaUiAlertDialog(requireContext())
            .setTitleRes(R.string.checkout_checkout_vbi_accept_conditions_modal_title)
            .setMessageRes(R.string.checkout_checkout_vbi_accept_conditions_modal_text)
            .setClickableTexts(members, requireContext().resolveAttrResourceId(R.attr.colorPrimary))
            .setPositiveButtonRes(R.string.checkout_checkout_vbi_accept_conditions_modal_cta_accept) { dialogInterface, _ ->
                onVbiTermsAccept(dialogInterface)
            }
            .setNegativeButtonRes(R.string.checkout_checkout_vbi_accept_conditions_modal_cta_close) { dialogInterface, _ ->
                onVbiTermsClose(dialogInterface)
            }
            .show()
            ?.apply { setCancelable(false) }
    }

    /**
     * Records acceptance and then asks for payment, the same request the continue button makes
     * through onContinue.
     */
    private fun onVbiTermsAccept(dialog: DialogInterface){
        viewModel.acceptTermsAndConditions()
        dialog.dismiss()
        viewModel.proceedToPayment()
    }

    /**
     * Scrolls to the bottom, where the terms checkbox sits, and marks the checkbox with an error.
     * onTermsCheckedChanged clears that error by passing null once the box is ticked.
     */
    private fun onVbiTermsClose(dialog: DialogInterface){
        dialog.dismiss()
        binding.checkoutScrollView.fullScroll(View.FOCUS_DOWN)
        binding.termsConditionsView.termCheckbox.termCheckbox.setError("")
    }

    private fun onShippingFeesVisibility(fees: Boolean) {
        binding.ticketLayout.shippingFees.visibility = if (fees) View.VISIBLE else View.GONE
    }

    private fun onMiscIntentClick(view: View) {
        startActivity(miscIntentBuilder.termsOfCheckoutIntent(requireActivity()))
    }

    /**
     * Checking the box records acceptance and clears any error mark set by onVbiTermsClose.
     * Unchecking it only asks the view model to hide loading.
     */
    private fun onTermsCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            viewModel.acceptTermsAndConditions()
            binding.termsConditionsView.termCheckbox.termCheckbox.setError(null)
        } else {
            viewModel.hideLoading()
        }
    }

    private fun onOrderPipeClick(view: View) {
        startActivity(router.helpIntent(requireActivity()))
    }

    /**
     * ShowDeliveryAddress shows the delivery view and ShowBillingAddress shows the billing view.
     * Each branch also sets the matching titles.
     */
    private fun onDeliveryStateChanged(shippingState: CheckoutAddressAction) {
        when (shippingState) {
            is CheckoutAddressAction.ShowDeliveryAddress -> {
                binding.billingView.hide()
                binding.deliveryView.show()

                // View binding makes shippingTitle nullable, since it exists only in some layout
                // variants; the safe call skips layouts without it.
                binding.shippingTitle?.setTranslatableRes(R.string.checkout_checkout_shipping_title)
                binding.title.setTranslatableRes(R.string.checkout_checkout_title)

                binding.deliveryView.setAddressInfo(shippingState.shippingAddressInfo)
            }
            is CheckoutAddressAction.ShowBillingAddress -> {
                binding.deliveryView.hide()
                binding.billingView.show()

                binding.shippingTitle?.setTranslatableRes(R.string.checkout_address_unmaterial_cart_title)
                binding.title.setTranslatableRes(R.string.checkout_checkout_unmaterial_cart_title)

                binding.billingView.setBillingAddress(shippingState.billingAddress)
            }
        }
    }

    /**
     * Shows or hides the billing module, then sets its click action in either case. The action is
     * set again on every emission, so a tap always uses the latest billing data. The address is
     * copied field by field into the router's BillingAddress and launched together with the three
     * editability and company flags.
     */
    private fun onBillingStateChanged(billing: BillingInformationAction) {
        when (billing) {
            is BillingInformationAction.HideBillingInformation -> binding.billingModule.hide()
            is BillingInformationAction.ShowBillingInformation -> binding.billingModule.run { show(); showBillingAddress(billing.billingAddress) }
        }
        binding.billingModule.setOnClickAction {
            val address =
                BillingAddress(
                    billing.billingAddress.id,
                    billing.billingAddress.countryCode,
                    billing.billingAddress.firstName,
                    billing.billingAddress.lastName,
                    billing.billingAddress.addressDetails,
                    billing.billingAddress.zipCode,
                    billing.billingAddress.city,
                    billing.billingAddress.phone,
                    billing.billingAddress.addressExtras,
                    billing.billingAddress.fiscalCode,
                    billing.billingAddress.companyName
                )

            billingActivityLauncher.launch(
                router.billingIntent(
                    requireActivity(),
                    BillingParameter.BillingInfoAndViewConfiguration(
                        address,
                        billing.isVatCodeEditable,
                        billing.isCompanyNameEditable,
                        billing.isCompanyBilling
                    )
                )
            )
        }
    }

    /**
     * Null actions are ignored. For any other action, the campaign codes taken from the action's
     * cart are given to the view model before the branch runs.
     */
    private fun onShippingStateChanged(checkoutState: CheckoutAction?) {
        if (checkoutState != null) {
            viewModel.setCampaignCodes(checkoutEventTrackingMapper.getProductCampaignCodes(checkoutState.cart))
            when (checkoutState) {
                is CheckoutAction.ProceedToPay -> {
                    // Hands the cart's payment to the host, which opens the order step.
                    checkoutContract?.showOrder(checkoutState.cart.payment)
                }
                is CheckoutAction.ShowNoDeliverableItemError -> {
                    checkoutContract
                        ?.showNotification(
                            R.string.checkout_errors_cart_products_favourite_address_notification,
                            NotificationType.ERROR,
                            false
                        )
                }
                is CheckoutAction.ShowMissingMandatoryFiscalCodeError -> {
                    showHighValueDialog()
                }
                is CheckoutAction.ShowNoTermsAndConditionsCheckedError -> {
                    // Shows the campaign terms modal for the campaigns carried in the action.
                    showVbiTermsDialog(checkoutState.termsAndConditionsMetadata.vbiTermsAndConditions)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun renderCart(cartSummary: CartModel) {
        // submitList compares the new lists with the current ones in the background, so the rows
        // update a moment after this call.
        productAdapter.submitList(cartSummary.cartItems)
        shippingAdapter.submitList(cartSummary.shippingFees)
        binding.ticketLayout.cartValue.text =
            PriceFormatter.formatPrice(cartSummary.subtotal, context)
        binding.ticketLayout.cartValueMsrp.setPriceText(cartSummary.totalMsrp)
        // The savings text is built from the savings format string, filled with the localized
        // label and the amount.
        binding.ticketLayout.savingName.setPriceText(
            cartSummary.totalSavings,
            formatter = { savings ->
                getString(
                    R.string.savings_format,
                    ResourceStrings.getStringById(R.string.checkout_cost_breakdown_saving, context),
                    savings
                )
            }
        )
        binding.ticketLayout.total.text =
            PriceFormatter.formatPrice(cartSummary.totalAmount, context)
        // Visibility follows the Boolean that setPriceText returns for the discount. The discount
        // is shown with a leading minus, so an amount text "5.00" appears as "-5.00".
        binding.ticketLayout.promotionGroup.visibility = if (binding.ticketLayout.promotion.setPriceText (
                cartSummary.totalAmountDiscount,
                formatter = { amount ->
                    "-$amount"
                }
            )
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // A count of exactly 1 uses the singular string. Every other count, 0 included, fills
        // "units" in the plural template, so 3 items give units=3. subtitleTablet exists only in
        // some layouts.
        binding.subtitleTablet?.text = when (cartSummary.cartItemsSize) {
            1 -> getString(R.string.checkout_checkout_subtitle_one)
            else -> {
                StringUtils.format(
                    ResourceStrings.getStringById(R.string.checkout_checkout_subtitle_several, context),
                    mapOf("units" to cartSummary.cartItemsSize.toString())
                )
            }
        }
    }

    /**
     * Sets the promotions view and its click action. Every click tells the view model, then opens
     * promotions with the list and the code flag: PromoCodeAndPromotion gives list and code, Empty
     * gives only the code, OnlyPromotion gives only the list. Any other state opens nothing.
     */
    fun renderPromotion (promotionsListState: PromotionViewState) {
        binding.ticketLayout.promotionsView.setPromotionVieState(promotionsListState)
        binding.ticketLayout.promotionsView.setOnPromotionClickAction {
            viewModel.onPromotionsOpened()
            if (promotionsListState is PromotionViewState.PromoCodeAndPromotion) {
                startPromotions(promotionsListState.promotions, true)
            } else if (promotionsListState == PromotionViewState.Empty) {
                startPromotions(hasPromoCode = true)
            } else if (promotionsListState is PromotionViewState.OnlyPromotion) {
                startPromotions(promotionsListState.promotions, false)
            }
        }
    }

    fun renderFreeShipping(showFreeShipping: Boolean) {
        binding.ticketLayout.freeShippingSecondOrder.visibility = if (showFreeShipping) View.VISIBLE else View.GONE
    }

    /**
     * The general label and its button share one flag. The checkbox row, with its campaign links,
     * is shown only when the campaign terms flag is set.
     */
    fun renderTerms(termsAndConditionsMetadata: TermsAndConditionsMetadata) {
        val generalTerms = binding.termsConditionsView.termAndConditionsLabel
        generalTerms.visibility = if (termsAndConditionsMetadata.generalTermsAndConditionsVisible) View.VISIBLE else View.GONE

        binding.termsConditionsView.termsAndConditionsButton.visibility =
            if(!termsAndConditionsMetadata.generalTermsAndConditionsVisible) View.GONE else View.VISIBLE

        if (termsAndConditionsMetadata.vbiTermsAndConditionsVisible) {
            binding.termsConditionsView.termCheckbox.root.show()
            renderVbiTerms(termsAndConditionsMetadata.vbiTermsAndConditions)
        } else {
            binding.termsConditionsView.termCheckbox.root.hide()
        }
    }

    /**
     * Shown for ShowMissingMandatoryFiscalCodeError. It is stored in dialog, and its only button
     * scrolls to the billing module.
     */
    private fun showHighValueDialog() {
        dialog = KawaUiAlertDialog(requireContext())
            .setTitleRes(R.string.checkout_checkout_high_value_purchase_modal_title)
            .setMessageRes(R.string.checkout_checkout_high_value_purchase_modal_text)
            .setPositiveButtonRes(R.string.checkout_checkout_high_value_purchase_modal_cta) { dialog, which ->
                onBillingModalConfirm(
                    dialog,
                    which
                )
            }
            .show()
    }

    /**
     * Shown from the billing launcher's result. The positive button only closes the dialog and
     * stays on checkout; the negative button retries billing with the returned parameters.
     */
    fun showBillingErrorDialog(billingInfo: BillingParameter?) {
        dialog = KawaUiAlertDialog(requireContext())
            .setTitleRes(R.string.checkout_errors_billing_something_wrong_modal_title)
            .setMessageRes(R.string.checkout_errors_billing_something_wrong_modal_text)
            .setPositiveButtonRes(R.string.checkout_errors_billing_something_wrong_modal_cta_go_to_checkout) { dialog, which ->
                dismissDialog(
                    dialog,
                    which
                )
            }
            .setNegativeButtonRes(R.string.checkout_errors_billing_something_wrong_modal_cta_retry) { dialog, which ->
                onBillingRetry(
                    billingInfo,
                    dialog,
                    which
                )
            }
            .show()
    }

    private fun createPromotionPopover(style: PopoverStyle, text: String?): KawaUiPopover? {
        // On large screens the popover points with an arrow at the ticket's promotions view. On
        // other screens it sits above the pay bar with no arrow, a scale animation and only the
        // top corners rounded. In both layouts, touching outside does not close it, and showing it
        // starts the 3-second auto-dismiss.
        return if (ResourceUtils.isLargeScreen(requireContext())) {
            KawaUiPopover.Builder(requireContext())
                .anchorView(binding.ticketLayout.promotionsView)
                .textIfPresent(text)
                .popoverType(style)
                .gravity(PopoverGravityCopy.TOP_START)
                .arrowGravity(PopoverGravity.BOTTOM_START)
                .outsideTouchable(false)
                .onShowListener { scheduleAutoDismiss() }
                .build()
        } else {
            KawaUiPopover.Builder(requireContext())
                .anchorView(binding.goToPayView)
                .textIfPresent(text)
                .popoverType(style)
                .gravity(PopoverGravityCopy.TOP_CENTER)
                .animation(PopoverAnimation.SCALE_UP_DOWN)
                .roundedCorner(PopoverVisibility.ONLY_TOP)
                .arrowVisible(false)
                .outsideTouchable(false)
                .onShowListener { scheduleAutoDismiss() }
                .build()
        }
    }

    /**
     * Uses the older activity-result callback. It shows the loyalty success notification only when
     * request code 456 returns RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
            checkoutContract?.showNotification(
                R.string.checkout_loyalty_notification_service_added,
                NotificationType.SUCCESS,
                true
            )
        }
    }

    override fun onBackClicked() {
        viewModel.onBackPressed()
    }

    /**
     * The host calls this when the cart expires, and the fragment loads the checkout again.
     */
    override fun onCartExpired() {
        viewModel.loadCheckout()
    }

    /**
     * Continue button of the bottom summary.
     */
    override fun onContinue() {
        viewModel.proceedToPayment()
    }

    private fun openVbiConditions(campaignId: String?) {
        val linkLabel = ResourceStrings.getStringById(R.string.checkout_checkout_vbi_conditions_url, requireContext())
        // The URL is the resource string followed by the campaign id. Kotlin string concatenation
        // turns a null id into the text "null".
        startActivity(SecuredWebViewActivity.createIntent(requireContext(), linkLabel + campaignId))
    }

    /**
     * Sets the base terms text, then adds one clickable line per campaign in the theme's primary
     * colour. A null list leaves only the base text.
     */
    private fun renderVbiTerms(vbiTermsAndConditionsMetadata: List<CampaignIdAndName>?){
        val label = binding.termsConditionsView.termCheckbox.termAndConditionText
        label.setTranslatableRes(R.string.checkout_checkout_vbi_conditions_text)
        vbiTermsAndConditionsMetadata?.let {
            val clickableSpans  = mutableListOf<Pair<String, () -> Unit>>()
            it.forEach { element -> clickableSpans.add(Pair<String, () -> Unit>("\n" + element.campaignName) { openVbiConditions(element.campaignId) }) }
            label.setClickableSpans(requireContext().resolveAttrResourceId(R.attr.colorPrimary), *clickableSpans.toTypedArray())
        }
    }

}
