/*
 * Renders the loyalty landing page and turns view-model states into changes on screen. onCreate
 * injects dependencies, picks a LoyaltyAddSource from the routing parameter, asks the view model
 * for configuration, wires the views and then observes viewState, which handleState dispatches per
 * LandingPageState. The subscribe button hands the chosen source to the view model. A
 * SubscriptionSuccess either closes the screen with RESULT_OK when opened from cart or checkout,
 * or, outside the order pipe, broadcasts a cart update and shows an added-to-cart banner.
 * landingPageContext is shared by view setup, click handling and success handling, so it must be
 * resolved before any of them run.
 */
package com.dornero.premium.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dornero.cart.interaction.ext.DateUtils2
import com.dornero.kawaui.atom.dialog.KawaUiAlertDialog
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.orderpipe.common.model.BannerDataLoyaltyProductAddedToCart
import com.dornero.orderpipe.toolbar.NoSolidToolbarContract
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate
import com.dornero.premium.R
import com.dornero.premium.databinding.LoyaltyLandingPageBinding
import com.dornero.premium.di.LoyaltyComponents
import com.dornero.premium.presentation.LoyaltyLandingViewModel
import com.dornero.premium.presentation.image.BannerImageUrlProvider
import com.dornero.premium.ui.LoyaltyAddSource
import com.dornero.router.features.premium.LoyaltyParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.imageloader.load
import com.dornero.vpcore.route.getParameterFromActivity
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.app.setAutoOrientation
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.locale.LocaleManager
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder
import com.garrinia.utils.ResourceStrings
import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.LocalDateTime

class LoyaltyLandingPageActivity : CoreActivity(), NoSolidToolbarContract {

    @Inject
    lateinit var orderPipeIntentBuilder: OrderPipeIntentBuilder

    @Inject
    lateinit var noSolidToolbarDelegate: NoSolidToolbarDelegate

    @Inject
    lateinit var loyaltyImageUrlProvider: BannerImageUrlProvider


    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoyaltyLandingViewModel>

    private lateinit var viewModel: LoyaltyLandingViewModel
    private lateinit var binding: LoyaltyLandingPageBinding
    private lateinit var landingPageContext: LoyaltyAddSource

    /**
     * Built on first use because localeManager is only injected in onCreate. It reads
     * year-month-day, a literal T and 24-hour time, interpreted as GMT rather than device time.
     */
    private val gmtDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat(HEADER_DATE_PATTERN, localeManager.getCurrentLocale()).apply { timeZone = TimeZone.getTimeZone(GMT) }
    }

    /**
     * Returns a lateinit injected field, so a call before injection in onCreate throws
     * UninitializedPropertyAccessException.
     */
    override fun getToolbarDelegate() = noSolidToolbarDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and everything after it, so the lateinit fields are
        // set before the view model is built or the views read them.
        LoyaltyComponents.createLandingPageComponent(lifecycle).inject(this)
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)[LoyaltyLandingViewModel::class.java]

        setAutoOrientation()

        binding = LoyaltyLandingPageBinding.inflate(LayoutInflater.from(this)).apply {
            setContentView(root)
        }

        // Must run before setupViews and before any click, since both read landingPageContext.
        resolveLandingPageContext()
        viewModel.fetchLoyaltyConfiguration()
        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this, createObserver())
    }

    private fun resolveLandingPageContext() {
        val loyaltyParameter = getParameterFromActivity<LoyaltyParameter>() as LoyaltyParameter

        // Maps the routing parameter to where the subscription is added from: default to CART,
        // alternate to CHECKOUT, basic to OUT_OF_ORDERPIPE. Being an expression with no else
        // branch, the when must cover every parameter kind to compile.
        landingPageContext = when (loyaltyParameter) {
            LoyaltyParameter.DefaultLoyaltyParameter -> LoyaltyAddSource.CART
            LoyaltyParameter.AlternateLoyaltyParameter -> LoyaltyAddSource.CHECKOUT
            LoyaltyParameter.BasicLoyaltyParameter -> LoyaltyAddSource.OUT_OF_ORDERPIPE
        }

    }

    private fun createObserver(): Observer<in LandingPageState> {
        return Observer {
            handleState(it)
        }
    }

    private fun handleState(state: LandingPageState) {
        // Only LoadingState shows the progress bar; every other branch hides it before drawing its
        // own content.
        when (state) {
            is LandingPageState.LoadingState -> binding.progressBar.show()
            is LandingPageState.NonHolderState -> {
                binding.progressBar.hide()
                showNonHolderState()
            }
            is LandingPageState.LoyaltySubscriptionRenewalAvailable -> {
                binding.progressBar.hide()
                showHolderState(state.expirationDate)
            }
            is LandingPageState.NonHolderFallbackState -> {
                binding.progressBar.hide()
                showNonHolderFallbackState()
            }
            is LandingPageState.SubscriptionSuccess -> {
                binding.progressBar.hide()
                handleAddedToCart(state)
            }
            is LandingPageState.RenewalModalState -> {
                binding.progressBar.hide()
                showRenewalModal()
            }

            is LandingPageState.ErrorState -> {
                binding.progressBar.hide()
                showErrorNotification()
            }
        }
    }

    private fun showNonHolderState() = binding.run {
        topView.title.setTranslatableRes(R.string.checkout_loyalty_landing_non_holder_title)
        topView.subtitle.setTranslatableRes(R.string.checkout_loyalty_landing_non_holder_text)
        subscribeButton.setTranslatableRes(R.string.checkout_loyalty_landing_non_holder_cta)
    }

    /**
     * Sets exactly the same three strings as showNonHolderState.
     */
    private fun showNonHolderFallbackState() = binding.run {
        topView.title.setTranslatableRes(R.string.checkout_loyalty_landing_non_holder_title)
        topView.subtitle.setTranslatableRes(R.string.checkout_loyalty_landing_non_holder_text)
        subscribeButton.setTranslatableRes(R.string.checkout_loyalty_landing_non_holder_cta)
    }

    @SuppressLint("SetTextI18n")
    private fun showHolderState(expirationDate: String?) = binding.run {
        topView.title.setTranslatableRes(R.string.checkout_loyalty_landing_holder_title)
        // A null or blank date hides the subtitle, leaving only the title and button text.
        if (expirationDate.isNullOrBlank()) {
            topView.subtitle.hide()
        } else {
            // Expects an ISO local date-time without offset. It is reformatted as a two-digit day,
            // the full month name in the current locale and a four-digit year, then appended after
            // the holder text with one space.
            val parsedDate = LocalDateTime.parse(expirationDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            val formattedDate = DateTimeFormatter.ofPattern(LANDING_PAGE_DATE_PATTERN, localeManager.getCurrentLocale()).let {
                parsedDate.format(it)
            }
            topView.subtitle.text = "${ResourceStrings.getStringById(R.string.checkout_loyalty_landing_holder_text, this@LoyaltyLandingPageActivity)} $formattedDate"
            topView.subtitle.show()
        }
        subscribeButton.setTranslatableRes(R.string.checkout_loyalty_landing_holder_cta)
    }

    /**
     * Queues the generic error message as an ERROR notification on the page's notification view.
     */
    private fun showErrorNotification() = binding.notification.enqueueResource(
        R.string.checkout_errors_something_wrong_notification,
        NotificationType.ERROR,
        true,
    )

    /**
     * Only a negative button is set; tapping it runs dismissDialog, which closes the dialog.
     */
    private fun showRenewalModal() {
        KawaUiAlertDialog(this).apply {
            setTitle(ResourceStrings.getStringById(R.string.checkout_loyalty_holder_renewal_modal_title, this@LoyaltyLandingPageActivity))
            setMessage(ResourceStrings.getStringById(R.string.checkout_loyalty_holder_renewal_modal_text, this@LoyaltyLandingPageActivity))

            setNegativeButton(
                ResourceStrings.getStringById(R.string.checkout_loyalty_holder_renewal_modal_cta, this@LoyaltyLandingPageActivity),
                ::dismissDialog,
            )
            show()
        }
    }

    private fun setupViews() = binding.run {

        toolbar.showElevationVisible()
        // Compact toolbar only when the page was opened outside the order pipe.
        toolbar.setCompactMode(landingPageContext == LoyaltyAddSource.OUT_OF_ORDERPIPE)
        topView.apply {
            topImage.load(
                loyaltyImageUrlProvider.getBannerUpUrl()
            )
        }
        bottomImageSection.apply {
            bottomImage.load(
                loyaltyImageUrlProvider.getBannerDownUrl()
            )
        }
        // The button does not subscribe directly; it passes landingPageContext to the view model,
        // and the outcome returns through handleState.
        subscribeButton.setOnClickListener(::onLoyaltyButtonClick)
        // Navigation from the added-to-cart banner opens the default order pipe on top of this
        // screen without finishing it.
        addToCartFeedback.onClickNavigation = {
            startActivity(orderPipeIntentBuilder.defaultOrderPipeIntent(this@LoyaltyLandingPageActivity))
        }
    }

    /**
     * Finishes without calling setResult, so a caller waiting for a result gets Android's default
     * RESULT_CANCELED rather than RESULT_OK.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun onLoyaltyButtonClick(view: View) {
        viewModel.subscribeToPremium(landingPageContext)
    }

    private fun handleAddedToCart(state: LandingPageState.SubscriptionSuccess) {
        // Cart and checkout entries get RESULT_OK and the screen closes. Outside the order pipe
        // the screen stays open, sends a cart-update broadcast and shows the banner.
        when (landingPageContext) {
            LoyaltyAddSource.CHECKOUT,
            LoyaltyAddSource.CART,
            -> finishWithResult()
            LoyaltyAddSource.OUT_OF_ORDERPIPE -> {
                sendUpdateCartBroadcast(this)
                addLoyaltyProductToCart(state)
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun addLoyaltyProductToCart(state: LandingPageState.SubscriptionSuccess) {
        // expirationCountDown comes from DateUtils2.getSecondsUntilExpiration applied to the
        // expiration string with gmtDateFormat; product, subtotal and savings are passed through
        // unchanged.
        val data = BannerDataLoyaltyProductAddedToCart(
            product = state.data.loyaltyCartProduct,
            expirationCountDown = DateUtils2.getSecondsUntilExpiration(
                state.data.expirationDate,
                gmtDateFormat
            ),
            subtotal = state.data.subtotal,
            totalSavings = state.data.totalSavings,
        )
        binding.addToCartFeedback.showBannerData(data)
    }

    private fun finishWithResult() {
        // setResult must come before finish for the caller to receive RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun sendUpdateCartBroadcast(activity: Activity) {
        // LocalBroadcastManager delivers this only to receivers in this app process registered for
        // ACTION_UPDATE_CART.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent(ACTION_UPDATE_CART))
    }

    /**
     * The signature matches DialogInterface.OnClickListener so it can be passed as a function
     * reference; which is ignored.
     */
    private fun dismissDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    companion object {
        /**
         * HEADER_DATE_PATTERN and GMT configure gmtDateFormat, LANDING_PAGE_DATE_PATTERN formats
         * the holder subtitle date, and ACTION_UPDATE_CART must equal the action that cart
         * receivers listen for.
         */
        private const val HEADER_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
        private const val LANDING_PAGE_DATE_PATTERN = "dd MMMM yyyy"
        private const val GMT = "GMT"
        private const val ACTION_UPDATE_CART = "INTENT_ACTION_UPDATE_CART"
    }
}
