/*
 * Shows the order confirmation screen once checkout is done, built from data that
 * ConfirmationViewModel loads from the parameter map in the launching intent. onCreate injects
 * dependencies, inflates the bindings, wires the views and observers, and then asks for the data.
 * Three LiveData streams drive the UI: the confirmation state fills the cart, address, delivery
 * and price sections; the transaction state fills in the payment method and slides in the detail
 * panel; the cart nature shows or hides shipping fees. A WebView shows an optional trusted-shop
 * page, and URIs emitted by its client are opened in an external viewer.
 */
package com.dornero.confirmation.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornero.confirmation.R
import com.dornero.confirmation.abstraction.dto.PaymentMethod
import com.dornero.confirmation.abstraction.dto.TransactionDetail
import com.dornero.confirmation.databinding.ActivityConfirmationBinding
import com.dornero.confirmation.databinding.ConfirmationContentBinding
import com.dornero.confirmation.databinding.FrameConfirmationBinding
import com.dornero.confirmation.di.ConfirmationComponentHolder
import com.dornero.confirmation.presentation.ConfirmationViewModel
import com.dornero.confirmation.presentation.ConfirmationWebViewClient
import com.dornero.confirmation.presentation.image.ConfirmationBackgroundImageResolver
import com.dornero.confirmation.ui.adapter.ConfirmationAdapter
import com.dornero.confirmation.ui.model.CartModel
import com.dornero.confirmation.ui.model.toIconResource
import com.dornero.confirmation.ui.model.toLabelResource
import com.dornero.kawaui.atom.dialog.KawaUiAlertDialog
import com.dornero.orderpipe.abstraction.dto.CartNature
import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct
import com.dornero.orderpipe.abstraction.dto.PriceBreakdown
import com.dornero.orderpipe.abstraction.dto.ShippingAddress
import com.dornero.orderpipe.common.OrderPipeIntentFactory
import com.dornero.orderpipe.common.adapter.product.LoyaltyProductBinder
import com.dornero.orderpipe.common.adapter.shipping.ShippingFeeAdapter
import com.dornero.orderpipe.common.ext.isMaterial
import com.dornero.orderpipe.common.ext.setPriceText
import com.dornero.orderpipe.common.ext.deliveryDatesLabel
import com.dornero.orderpipe.common.model.ShippingFeeItem
import com.dornero.orderpipe.common.utils.PriceFormatter
import com.dornero.router.features.orderpipe.confirmationview.ConfirmationActivityParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.imageloader.load
import com.dornero.vpcore.route.requireParameterFromIntent
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.app.setAutoOrientation
import com.garrinia.core.utils.kotlinx.android.content.resolveAttrResourceId
import com.garrinia.core.utils.kotlinx.android.view.applyTextDrawables
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.core.utils.kotlinx.lang.normalize
import com.garrinia.datasource.MemberStore
import com.garrinia.datasource.PreferenceFlags
import com.garrinia.locale.LocaleManager
import com.garrinia.router.intentbuilder.HomeIntentFactory
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder
import com.garrinia.ui.pup.PickupPointCarrier
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

/**
 * The lateinit bindings and the viewModel are only assigned in onCreate, so any method that reads
 * them must run after that point.
 */
class ConfirmationActivity : CoreActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<ConfirmationViewModel>

    @Inject
    lateinit var confirmationImageUrlProvider: ConfirmationBackgroundImageResolver

    @Inject
    lateinit var router: OrderPipeIntentFactory

    @Inject
    lateinit var homeIntentBuilderFactory: HomeIntentFactory

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var ordersIntentBuilder: OrdersIntentBuilder

    @Inject
    lateinit var trustedShopWebViewClient: ConfirmationWebViewClient

    private val productAdapter = ConfirmationAdapter()

    private val shippingAdapter = ShippingFeeAdapter()

    private lateinit var binding: ActivityConfirmationBinding

    private lateinit var confirmationBinding: FrameConfirmationBinding

    private lateinit var viewConfirmationContentBinding: ConfirmationContentBinding

    /**
     * Lazy because it reads binding, which only exists after onCreate inflates the layout; it is
     * first created when a loyalty product is bound.
     */
    private val loyaltyProductHolder by lazy {
        LoyaltyProductBinder(
            binding.frameConfirmation.confirmationContent.loyaltyProduct.loyaltyItem
        )
    }

    private lateinit var viewModel: ConfirmationViewModel

    /**
     * The injection on the next line must come first, because the ViewModelProvider call reads the
     * injected viewModelFactory. Views and observers are set up before the first fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ConfirmationComponentHolder.create().inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[ConfirmationViewModel::class.java]
        super.onCreate(savedInstanceState)

        setAutoOrientation()

        binding = ActivityConfirmationBinding.inflate(LayoutInflater.from(this))

        setContentView(binding.root)
        confirmationBinding = binding.frameConfirmation
        viewConfirmationContentBinding = binding.frameConfirmation.confirmationContent

        setupViews()
        observeViewModel()

        requestConfirmationData()
    }

    /**
     * Every observer is bound to this activity's lifecycle, so updates only arrive while it is
     * active and stop when it is destroyed.
     */
    private fun observeViewModel() {
        viewModel.confirmationLiveData.observe(
            this,
            createStateObserver()
        )

        viewModel.transactionLiveData.observe(
            this,
            createPaymentResultObserver()
        )

        // URL events come from the WebView client, not the view model; each emitted Uri is handed
        // to openUri.
        trustedShopWebViewClient.getUrlEvents().observe(
            this,
            createUriObserver()
        )

        viewModel.cartNatureLiveData.observe(
            this,
            { setShippingFeesVisible(it) }
        )
    }

    /**
     * Success fills every section and then hides the progress bar. Idle is treated as a failed
     * load: it hides the progress bar and shows an error dialog whose close button starts a retry.
     */
    private fun onStateChanged(state: ConfirmationViewState) {
        when (state) {
            is ConfirmationViewState.Loading -> setProgressVisible(true)
            is ConfirmationViewState.Success -> {
                showLoyaltyProduct(state.data.loyaltyCartProduct)
                showProducts(state.cart)
                showDeliveryDate(state)
                showPaymentTitle(state.data.priceBreakdown)
                showPaymentSubtitle(state.data.priceBreakdown)
                showAddressTitle(state.data.cartNature, state.isHomeDelivery)
                showShippingAddress(state.data.address, state.isHomeDelivery)
                showBreakdownPrice(state.data.priceBreakdown)
                showSubtotal(state)
                showPromotion(state.cart.totalAmountDiscount)
                showShippingItems(state.cart.shippingFees)
                showTotalAmount(state.data.priceBreakdown)
                loadTrustedShopUrl(state.data.trustedShopUrl)
                setProgressVisible(false)
            }
            // Idle is matched as a single object here, while Loading and Success use is-checks.
            ConfirmationViewState.Idle -> {
                setProgressVisible(false)
                KawaUiAlertDialog(this)
                    .setTitleRes(R.string.checkout_errors_something_failed_modal_title)
                    .setMessageRes(R.string.checkout_errors_something_failed_modal_text)
                    .setPositiveButtonRes(R.string.checkout_common_close) { dialogInterface, which ->
                        onErrorDismissed(dialogInterface, which)
                    }
                    .show()
            }
        }
    }

    private fun onErrorDismissed(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        // Retry loading the confirmation once the error dialog is closed
        requestConfirmationData()
    }

    /**
     * Both Success and Idle end by sliding in the confirmation panel, so the screen shows even
     * without transaction data; only Success fills the payment logo, label and card number.
     */
    private fun onPaymentResultChanged(state: TransactionViewState) {
        when (state) {
            TransactionViewState.Loading -> setProgressVisible(true)
            is TransactionViewState.Success -> {
                showPaymentDetails(state)
                showPaymentMethod(state.data.details)
                setProgressVisible(false)
                showConfirmationPanel()
            }
            TransactionViewState.Idle -> {
                setProgressVisible(false)
                showConfirmationPanel()
            }
        }
    }

    /**
     * Hands the Uri to whatever app handles ACTION_VIEW, such as a browser.
     */
    private fun openUri(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * The total is formatted through PriceFormatter with this activity as context, the same as the
     * subtotal and the payment title.
     */
    private fun showTotalAmount(price: PriceBreakdown) {
        viewConfirmationContentBinding.paymentDetails.totalPrice.setText(
            PriceFormatter.formatPrice(price.totalAmount, this)
        )
    }

    /**
     * A null, empty or blank URL hides the WebView. Otherwise the client is given the URL before
     * loadUrl starts, and then the view is shown and loaded.
     */
    private fun loadTrustedShopUrl(url: String?) {
        val webview = viewConfirmationContentBinding.trustedShopViewConfirmation
        if (!url.isNullOrBlank()) {
            webview.show()
            trustedShopWebViewClient.setCurrentUrl(url)
            webview.loadUrl(url)
        } else {
            webview.hide()
        }
    }

    /**
     * Makes the detail view visible before starting the slide_up animation. An animation on a
     * hidden view would not be seen.
     */
    private fun showConfirmationPanel() {
        val confirmationDetailView = confirmationBinding.confirmationDetailView
        confirmationDetailView.show()
        val animation = AnimationUtils.loadAnimation(
            confirmationDetailView.context,
            R.anim.slide_up
        )
        confirmationDetailView.startAnimation(animation)
    }

    /**
     * Driven by cartNatureLiveData, separate from the confirmation state, so it can change without
     * a full Success update.
     */
    private fun setShippingFeesVisible(isVisible: Boolean) {
        viewConfirmationContentBinding.paymentDetails.shippingFees.isVisible = isVisible
    }

    /**
     * Shared by the invoice text and the subtitle. It builds the orders intent from the current
     * PreferenceFlags.isOrderRefont() value each time it runs, not once at creation.
     */
    private val openOrdersAction: () -> Unit = {
        startActivity(
            ordersIntentBuilder.buildIntent(
                PreferenceFlags.isOrderRefont(),
                this
            )
        )
    }

    /**
     * The lint warning is suppressed because JavaScript is turned on for the trusted-shop WebView
     * near the end of this method.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupViews() {
        loadBackground()
        binding.backButton.setOnClickListener { onBackClicked() }
        viewConfirmationContentBinding.goToHome.setOnClickListener { onOrdersClicked() }
        showSubtitle()
        viewConfirmationContentBinding.cartListRecyclerView.adapter = productAdapter
        viewConfirmationContentBinding.paymentDetails.shippingFees.adapter = shippingAdapter
        binding.frameConfirmation.confirmationContent.helpView.helpCta.setOnClickListener { onShopClicked() }
        // Pairs the "my orders" CTA string with openOrdersAction on the invoice text, using the
        // theme's colorPrimary resolved as a resource id.
        applyTextDrawables(
            viewConfirmationContentBinding.invoiceRequested,
            resolveAttrResourceId(R.attr.colorPrimary),
            Pair(
                ResourceStrings.getStringById(R.string.checkout_confirmation_billing_my_orders_cta, this),
                openOrdersAction
            )
        )
        val webView = viewConfirmationContentBinding.trustedShopViewConfirmation
        // The client is assigned here, once, so loadTrustedShopUrl can later call setCurrentUrl on
        // the same instance the WebView uses.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = trustedShopWebViewClient
    }

    /**
     * Reads the parameter from the intent again on every call, including the retry after the error
     * dialog, and passes a copy of its map to the view model.
     */
    private fun requestConfirmationData() {
        val params = intent.requireParameterFromIntent<ConfirmationActivityParameter>()
        viewModel.fetchConfirmation(params.map.toMap())
    }

    private fun createStateObserver(): Observer<ConfirmationViewState> =
        Observer { onStateChanged(it) }

    private fun createPaymentResultObserver(): Observer<TransactionViewState> =
        Observer { onPaymentResultChanged(it) }

    private fun createUriObserver(): Observer<in Uri> = Observer { openUri(it) }

    private fun loadBackground() {
        confirmationBinding.backgroundEmpty.load(
            confirmationImageUrlProvider.resolveImageUrl()
        )
    }

    /**
     * PayPal payments hide the card number. Other methods show the truncated PAN lowercased with
     * the current locale, with each "x" turned into a dot, so "XXXX1234" becomes "....1234".
     */
    private fun showPaymentMethod(detail: TransactionDetail) {
        if (detail.paymentMethod != PaymentMethod.Paypal) {
            viewConfirmationContentBinding.paymentDetails.cardPan.text =
                detail.cardTruncatedPan
                    .lowercase(localeManager.getCurrentLocale())
                    .replace("x", ".")
            viewConfirmationContentBinding.paymentDetails.cardPan.show()
        } else {
            viewConfirmationContentBinding.paymentDetails.cardPan.hide()
        }
    }

    private fun showSubtotal(state: ConfirmationViewState.Success) {
        viewConfirmationContentBinding.paymentDetails.totalCartPrice.text =
            PriceFormatter.formatPrice(state.data.priceBreakdown.subtotal, this)
    }

    private fun showProducts(cart: CartModel) {
        productAdapter.submitList(cart.cartItems)
    }

    /**
     * Replaces the literal "${name}" placeholder in the resource string with the member's first
     * and last names joined by a space. The same orders action is then attached to the subtitle
     * text.
     */
    private fun showSubtitle() {
        val name = MemberStore.getMember()?.firstName + ' ' + MemberStore.getMember()?.lastName
        val pattern = ResourceStrings.getStringById(R.string.checkout_confirmation_subtitle_web_1, this)
            .replace("\${name}", name)
        viewConfirmationContentBinding.confirmationPageSubtitle.text = pattern
        applyTextDrawables(
            viewConfirmationContentBinding.confirmationPageSubtitle,
            resolveAttrResourceId(R.attr.colorPrimary),
            Pair(
                ResourceStrings.getStringById(R.string.checkout_confirmation_billing_my_orders_cta, this),
                openOrdersAction
            )
        )
    }

    /**
     * Home delivery shows the recipient's name as the title line. A pickup point shows the
     * normalized addressExtras there instead, and the recipient's name moves to nameForPup with a
     * trailing comma.
     */
    private fun showShippingAddress(
        address: ShippingAddress,
        isHomeDelivery: Boolean
    ) {
        viewConfirmationContentBinding.addressInformation.apply {
            name.text = if (isHomeDelivery) address.firstName + " " +
                address.lastName else address.addressExtras.normalize()
            // Extras are appended only for home delivery, because for a pickup point they already
            // serve as the title. joinToString uses ", ", so "12 Main St" plus "Apt 4" gives "12
            // Main St, Apt 4".
            val items = mutableListOf(address.addressDetails)
            if (address.addressExtras.isNotEmpty() && isHomeDelivery) {
                items.add(address.addressExtras)
            }
            this.address.text = items.joinToString().normalize()
            zipAndCity.text = "${address.zipCode} ${address.city}".normalize()
            phoneAndName.phone.text =
                "${ResourceStrings.getStringById(R.string.checkout_common_phone_abbreviation, this@ConfirmationActivity)} ${address.phone}"
            if (!isHomeDelivery) {
                phoneAndName.nameForPup.text = address.firstName + " " + address.lastName + ","
                phoneAndName.nameForPup.show()
                pupHint.show()
                // A pickup point with a carrierId shows the carrier label, logo and barrier. With
                // no carrierId the logo, barrier and hint are hidden again, even though the hint
                // was just shown above.
                address.carrierId?.let { carrierId ->
                    pickupPointBrand.setTranslatableRes(PickupPointCarrier.getLabelForCode(carrierId))
                    pickupPointBrand.show()
                    pickupPointLogo.setImageResource(PickupPointCarrier.getIconForCode(carrierId))
                    pickupPointLogo.show()
                    logoBarrier.show()
                } ?: run {
                    pickupPointLogo.hide()
                    logoBarrier.hide()
                    pupHint.hide()
                }
            } else {
                pickupPointLogo.hide()
                logoBarrier.hide()
                pupHint.hide()
                phoneAndName.nameForPup.hide()
            }
        }
    }

    /**
     * The non-material check wins over the delivery mode, so a non-material cart gets the
     * unmaterial title whatever isHomeDelivery says.
     */
    private fun showAddressTitle(orderPipeNature: CartNature, isHomeDelivery: Boolean) {
        val isAddressMaterial = orderPipeNature.isMaterial()
        viewConfirmationContentBinding.addressInformation.deliveryTitle.apply {
            if (!isAddressMaterial) {
                setTranslatableRes(R.string.checkout_address_unmaterial_cart_title)
            } else if (isHomeDelivery) {
                setTranslatableRes(R.string.checkout_confirmation_shipping_address_home_title)
            } else {
                setTranslatableRes(R.string.checkout_confirmation_shipping_address_pickup_point_title)
            }
        }
    }

    private fun setProgressVisible(show: Boolean) {
        confirmationBinding.progressBar.isVisible = show
    }

    /**
     * A null product hides the whole loyalty block. Otherwise the lazy holder binds it, which is
     * the first point where that holder is created.
     */
    private fun showLoyaltyProduct(product: LoyaltyCartProduct?) {
        val loyaltyProduct =
            binding.frameConfirmation.confirmationContent.loyaltyProduct.root
        product?.let {
            loyaltyProductHolder.bindLoyaltyProduct(product)
            loyaltyProduct.show()
        } ?: loyaltyProduct.hide()
    }

    private fun showPaymentDetails(state: TransactionViewState.Success) {
        viewConfirmationContentBinding.paymentDetails.apply {
            paymentLogo.setBackgroundResource(
                state.data.details.paymentMethod.toIconResource()
            )
            cardLabel.setTranslatableRes(
                state.data.details.paymentMethod.toLabelResource()
            )
        }
    }

    /**
     * Whatever setPriceText passes to the lambda is put in place of the literal "${price}"
     * placeholder in the payment subtitle string.
     */
    private fun showPaymentSubtitle(priceBreakdown: PriceBreakdown) {
        viewConfirmationContentBinding.confirmationPaymentSubtitle.setPriceText(
            priceBreakdown.totalSaving,
            {
                ResourceStrings.getStringById(R.string.checkout_confirmation_payment_subtitle, this)
                    .replace("\${price}", "$it")
            }
        )
    }

    /**
     * If formatPrice gives null, the placeholder is replaced with an empty string, so the raw
     * "${price}" text never appears on screen.
     */
    private fun showPaymentTitle(priceBreakdown: PriceBreakdown) {
        val title = ResourceStrings.getStringById(R.string.checkout_confirmation_payment_title, this)
            .replace(
                "\${price}",
                PriceFormatter.formatPrice(priceBreakdown.totalAmount, this) ?: ""
            )
        viewConfirmationContentBinding.confirmationPaymentTitle.text = title
    }

    private fun showBreakdownPrice(priceBreakdown: PriceBreakdown) {
        viewConfirmationContentBinding.paymentDetails.breakdownPrice
            .setPriceText(priceBreakdown.totalMsrp)
    }

    /**
     * The discount is shown with a leading minus sign. The group's visibility follows the Boolean
     * that setPriceText returns, so the promotion row only appears when that call reports it was
     * set.
     */
    @SuppressLint("SetTextI18n")
    private fun showPromotion(totalAmountDiscount: Double) {
        binding.frameConfirmation.confirmationContent.paymentDetails.promotion.let {
            val isSaving = it.setPriceText(totalAmountDiscount, { price: CharSequence -> "-$price" })
            binding.frameConfirmation.confirmationContent.paymentDetails.promotionGroup.isVisible = isSaving
        }
    }

    /**
     * The list is passed as given; a null list reaches submitList unchanged.
     */
    private fun showShippingItems(shippingItems: List<ShippingFeeItem>?) {
        shippingAdapter.submitList(shippingItems)
    }

    /**
     * A date line is only shown for one delivery group. Multiple groups or an empty group list
     * hide both the date and the product title.
     */
    private fun showDeliveryDate(state: ConfirmationViewState.Success) {
        if (!state.isMultipleGroups && state.data.groups.isNotEmpty()) {
            val deliveryInformation = state.data.groups.first().deliveryInformation
            val template = ResourceStrings.getStringById(R.string.checkout_confirmation_delivery_date_title, this)
            val message = template.replace(
                "\${date}",
                deliveryInformation.deliveryDatesLabel()
            )

            viewConfirmationContentBinding.confirmationSingleDeliveryDate.text = message
            viewConfirmationContentBinding.confirmationSingleDeliveryDate.show()
            viewConfirmationContentBinding.confirmationProductTitle.show()
        } else {
            viewConfirmationContentBinding.confirmationSingleDeliveryDate.hide()
            viewConfirmationContentBinding.confirmationProductTitle.hide()
        }
    }

    private fun onBackClicked() {
        finish()
    }

    /**
     * Despite its name, this opens the default home screen, not the orders screen.
     */
    private fun onOrdersClicked() {
        openHome()
    }

    private fun onShopClicked() {
        startActivity(router.helpIntent(this))
    }

    /**
     * The clear-top flag is enabled on the home intent, so the default home is opened with the
     * back stack above it cleared.
     */
    private fun openHome() {
        startActivity(
            homeIntentBuilderFactory.homeIntentBuilder()
                .defaultHome()
                .enableClearTop()
                .buildIntent(this)
        )
    }
}
