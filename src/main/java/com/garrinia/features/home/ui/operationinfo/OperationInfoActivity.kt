/*
 * Shows a detail screen for one operation banner passed in through the intent. The route
 * parameters are turned back into a banner model by OperationInfoMapper. Sale banners get their
 * image, dates, description and action buttons bound, while campaign and countdown banners only
 * show an image. onCreate sets sectionBannerView, which the options menu callbacks later read to
 * decide on and perform sharing. Button clicks lead into the sale, a mini-site web view dialog,
 * sharing or a brand alert subscription, and each action is tracked for analytics first.
 */
package com.garrinia.features.home.ui.operationinfo

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.View
import com.dornero.router.features.flashsales.SalesFlowType
import com.dornero.router.features.homeui.operationinfo.OperationInfoActivityParameter
import com.dornero.router.features.homeui.operationinfo.OperationInfoParams
import com.dornero.vpcore.route.requireParameterFromIntent
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus
import com.garrinia.analytics.base.eventbus.events.ScreenViewEvent
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.business.operations.OperationNavigator
import com.garrinia.business.share.OperationShareHelper
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.AndroidUtils.StatusBarUtils
import com.garrinia.datasource.OperationAlertStore
import com.garrinia.features.alerts.AlertsRepository
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.features.home.presentation.mixpanel.SaleBannerEvent
import com.garrinia.features.home.presentation.model.CampaignBannerView
import com.garrinia.features.home.presentation.model.CountdownBannerView
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.features.home.presentation.model.itemToOperation
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.databinding.ActivityOperationInfoBinding
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.features.shared.WaitDialog
import com.garrinia.features.shared.webview.WebViewDialogFragment
import com.garrinia.manager.ToastUtils
import com.garrinia.utils.FragmentNavigationUtils
import com.garrinia.utils.media.loadImage
import com.garrinia.vpcore.theme.res.getAppLogo
import com.garrinia.vpcore.tracking.TrackingUrlBuilder
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder
import com.garrinia.vpcore.tracking.mixpanel.MixpanelPeopleTracker
import javax.inject.Inject

class OperationInfoActivity : ToolbarBaseActivity() {
    /**
     * Read from the launching intent on first access, so the intent must carry an
     * OperationInfoActivityParameter by the time onCreate reads it.
     */
    val routeParams: OperationInfoActivityParameter by lazy { intent.requireParameterFromIntent() }

    @Inject
    lateinit var operationsHelper: OperationNavigator

    @Inject
    lateinit var alertsManager: AlertsRepository

    @Inject
    lateinit var generalErrorDialogHandler: LauncherErrorHandler

    @Inject
    lateinit var operationDurationFormatter: OperationDurationFormatter

    @Inject
    lateinit var operationInfoMapper: OperationInfoMapper

    @Inject
    lateinit var trackingUrlProvider: TrackingUrlBuilder

    /**
     * Set in onCreate and read later by the menu callbacks and the share action; it holds the
     * banner rebuilt for this screen.
     */
    lateinit var sectionBannerView: HomeModuleItem

    lateinit var binding: ActivityOperationInfoBinding

    /**
     * This toolbar has no cart action, so the cart click handler does nothing.
     */
    override fun shouldShowCartMenu() = false

    override fun handleCartClick() {}
    override fun injectMembers() {
        OperationInfoComponentImpl.builder()
            .build(MemberComponentHolder.getOrCreateMemberComponent())
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent only on screens that are not large.
        if (!ResourceUtils.isLargeScreen(this)) {
            StatusBarUtils.setStatusBarColor2(this, Color.TRANSPARENT)
        }
        binding = ActivityOperationInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val operationInfoParams: OperationInfoParams = routeParams.operationInfoParams
        val enterOperationAccess = routeParams.enterOperationAccess
        // The mapper rebuilds either a SaleBannerView or a CampaignBannerView, depending on the
        // campaign flag in the params.
        sectionBannerView = operationInfoMapper.mapToSectionBanner(
            operationInfoParams
        )

        // A countdown banner is converted to a campaign banner first, because loadBannerImage only
        // accepts CampaignBannerView; other types bind nothing beyond the inflated layout.
        when (sectionBannerView) {
            is SaleBannerView -> bindSaleBanner(sectionBannerView as SaleBannerView, enterOperationAccess)
            is CampaignBannerView -> loadBannerImage(sectionBannerView as CampaignBannerView)
            is CountdownBannerView -> loadBannerImage((sectionBannerView as CountdownBannerView).toCountdownTimer())
            else -> {}
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar_operation_info_activity, menu)

        val item = menu.findItem(R.id.share_icon)

        // The click goes through the item's action view. The cast assumes a sale banner, which
        // matches onPrepareOptionsMenu showing this item only for shareable sale banners.
        item.actionView.setOnClickListener { shareSale(sectionBannerView as SaleBannerView) }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.share_icon)?.apply {
            title = getLocalizedString(R.string.mobile_sales_product_text_share)
            // Hidden for campaign banners and for sale banners not marked shareable.
            isVisible = sectionBannerView is SaleBannerView && (sectionBannerView as SaleBannerView).isShareable
        }
        return super.onPrepareOptionsMenu(menu)
    }

    fun loadBannerImage(bannerView: CampaignBannerView) {
        binding.operationBanner.loadImage(bannerView.bannerViewHolder.imageUrl)
    }

    fun bindSaleBanner(saleBannerView: SaleBannerView, accessProperty: String) {

        loadToolbarIcon(getAppLogo(), saleBannerView.logoImage)

        // Without an ambiance image, the banner falls back to the regular banner image and takes
        // its height ratio from a float dimension resource; the third getValue argument resolves
        // resource references.
        if (saleBannerView.ambianceImage.isEmpty()) {
            val value = TypedValue()
            resources.getValue(R.dimen.operation_banner_hratio, value, true)
            val hRatio = value.float
            binding.operationBanner.hRatio = hRatio
        }

        // The enter button is shown and wired only for an opened operation.
        if (saleBannerView.bannerViewHolder.isOperationOpened) {
            binding.operationEnter.visibility = View.VISIBLE
            binding.operationEnter.setOnClickListener { openFlashSales(saleBannerView, accessProperty) }
        }

        val imageUrl = if (saleBannerView.ambianceImage.isEmpty())
            saleBannerView.bannerViewHolder.imageUrl
        else
            saleBannerView.ambianceImage

        binding.operationBanner.loadImage(imageUrl)
        // The opened flag also serves as the current-operation flag, which enables the today label
        // for a sale lasting under a day.
        operationDurationFormatter.bindDateRange(binding.operationDate, saleBannerView.beginDate, saleBannerView.endDate, saleBannerView.bannerViewHolder.isOperationOpened)
        binding.operationDescription.text = saleBannerView.description

        // show SiteTrailerWebView if trailer link is not empty
        if (saleBannerView.siteTrailer.isNotEmpty()) {
            binding.operationMiniSite.visibility = View.VISIBLE
            binding.operationMiniSite.setOnClickListener { openMiniSite(saleBannerView) }
        }

        // The brand alert button is offered only when the banner allows it; a click tracks the
        // action and then subscribes.
        if (saleBannerView.isBrandAlert) {
            binding.operationSubscription.visibility = View.VISIBLE
            binding.operationSubscription.setOnClickListener {
                createAlert(saleBannerView)
            }
        }
    }

    fun openFlashSales(saleBannerView: SaleBannerView, enterOperationAccess: String) {
        // The click is tracked through two analytics paths before navigating, with an empty sales
        // flow and the access value taken from the route parameters.
        SaleBannerEvent(saleBannerView).tracker.track(this)
        MixpanelPeopleTracker.create(this)
            .trackSalesBannerClick()
        operationsHelper.navigateToOperation(this, saleBannerView.itemToOperation(), SalesFlowType.EmptyFlow, enterOperationAccess)
    }

    fun openMiniSite(saleBannerView: SaleBannerView) {
        EventBuilder
            .clickEvent("Mini site link " + saleBannerView.bannerViewHolder.operationCode)
            .track(this)
        // The trailer link is passed through the tracking URL builder, and the result opens in a
        // web view dialog.
        FragmentNavigationUtils.showDialog(this, WebViewDialogFragment.newInstance(
            trackingUrlProvider.buildTrackingUrl(
                saleBannerView
                    .siteTrailer
            )
        ))
    }

    fun shareSale(saleBannerView: SaleBannerView) {
        // The button label recorded in the event depends on whether the operation is open.
        val shareType = if (saleBannerView.bannerViewHolder.isOperationOpened) "Current sale banner " else "Future sale banner"
        EventBuilder.forEvent("Share Sale")
            .putProperty("Button", shareType)
            .putProperty("Operation Code", saleBannerView.bannerViewHolder.operationCode)
            .track(this)
        MixpanelPeopleTracker.create(this)
            .trackSharedSale()
        // Sharing uses the banner id converted to Int, the placeholder and the end date.
        OperationShareHelper.shareOperation(
            this,
            saleBannerView.bannerViewHolder.id.toInt(),
            saleBannerView.bannerViewHolder.placeholder,
            saleBannerView.endDate
        )
    }

    fun createAlert(saleBannerView: SaleBannerView) {
        // Tracking runs on every click, even when the alert already exists and only a toast
        // follows.
        trackBrandAlertCreation(saleBannerView)

        val id = saleBannerView.bannerViewHolder.id.toInt()

        // The local alert store decides whether a network call is made; an operation that is
        // already alerted just gets a toast.
        if (!OperationAlertStore.isOperationAlerted(id)) {
            subscribeToAlert(id)
        } else {
            ToastUtils.showAlreadySubscribedToast(this)
        }
    }

    fun trackBrandAlertCreation(saleBannerView: SaleBannerView) {
        val buttonType = if (saleBannerView.bannerViewHolder.isOperationOpened) "Current sale banner " else "Future sale banner"
        EventBuilder.forEvent("Create Brand Alert")
            .putProperty("Button Type", buttonType)
            .putProperty("Operation Code", saleBannerView.bannerViewHolder.operationCode)
            .putProperty("Brand Name", saleBannerView.bannerViewHolder.placeholder)
            .track(this)
        // Besides the brand alert event, a screen view event is published on the analytics bus.
        AnalyticsEventBus.publish(ScreenViewEvent())
        MixpanelPeopleTracker.create(this).trackBrandAlert(saleBannerView.bannerViewHolder.operationCode)
    }

    fun subscribeToAlert(id: Int) {
        // The wait dialog appears on subscription and is hidden after termination, on both success
        // and failure. ignoreElement drops the result value, so only completion or error matters.
        // The alert is recorded locally only after success, so a failed call leaves the operation
        // unalerted and the button can send another request.
        val disposable = alertsManager.setParticipationReminder(id)
            .doOnSubscribe { WaitDialog.showDelayed(this) }
            .doAfterTerminate { WaitDialog.hide() }
            .ignoreElement()
            .subscribe({
                OperationAlertStore.setOperationAlert(id, true)
                ToastUtils.showIncomingToast(this, null)
            }, ::showError)
        // The subscription is handed to the activity's addDisposable rather than left unowned.
        addDisposable(disposable)
    }

    fun showError(e: Throwable) {
        // Errors go to the shared error handler with launcher errors turned off.
        generalErrorDialogHandler.withLauncherErrors(false).handleError(this, e)
    }
}
