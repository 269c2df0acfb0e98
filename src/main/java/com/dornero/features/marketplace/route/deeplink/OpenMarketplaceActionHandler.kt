/*
 * Routes a marketplace deep link to the right marketplace screen, first settling the user's cart
 * with the server. handleDeepLink finds the one DeepLinkType whose path shape matches and parses
 * its ids into MarketPlaceRouteParams. It then wraps the matching open* method in an enter action
 * that takes a fromCancelledCart flag, and calls the enter-marketplace operation. The result code
 * either runs that action with false or starts a dialog chain. That chain leads to loading the
 * cart and opening the order pipe, or to cancelling the cart on the server and locally and then
 * running the action with true. Every navigation builds a task stack with Homes at the bottom and
 * finishes the calling activity, and every error is logged and shown through LauncherErrorHandler,
 * whose listeners fall back to Homes.
 */
package com.dornero.features.marketplace.route.deeplink

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.lifecycleScope
import com.dornero.cart.interaction.domain.ClearCartInteractor
import com.dornero.router.deeplink.InvalidDeepLinkParameterException
import com.dornero.router.features.marketplace.CatalogLink
import com.dornero.router.features.marketplace.CatalogParameter
import com.dornero.router.features.marketplace.MktHomeActivityParameter
import com.dornero.router.features.marketplace.MktHomeLink
import com.dornero.router.features.marketplace.MktProductSheetActivityParameter
import com.dornero.router.features.marketplace.MktProductSheetLink
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.router.features.orderpipe.orderpipeview.OrderPipeParameter
import com.dornero.router.features.orderpipe.orderpipeview.OrderPipeViewLink
import com.dornero.router.features.purchase.PurchaseActivityLink
import com.dornero.router.features.purchase.PurchaseParameter
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.core.utils.kotlinx.rx.bindToLifecycle
import com.garrinia.datasource.CartSessionManager
import com.garrinia.datasource.OperationDataSource
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.features.cart.CartProvidingService
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.features.shared.WaitDialog
import com.garrinia.manager.abtesting.CartAbTestChecker
import com.garrinia.utils.ResourceStrings
import com.garrinia.ws.callbacks.cart.CartModificationService
import com.garrinia.ws.result.EnterMkpOperationResult
import com.garrinia.ws.result.cart.GetCartDetailsResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps no mutable state of its own: each flow is handed the hosting activity and passes it down
 * the callback chain, so all dialogs and navigation act on that one activity.
 */
class OpenMarketplaceActionHandler(
    val cartProvidingService: CartProvidingService,
    val cartModificationService: CartModificationService,
    val localCartModifier: CartSessionManager,
    val generalErrorDialogHandler: LauncherErrorHandler,
    val operationsDataSource: OperationDataSource,
    val newOrderPipeEnabledProvider: CartAbTestChecker,
    val clearCartInteractor: ClearCartInteractor,
    val router: Router
) {

    /**
     * Success handler for the Rx cancelCart branch of destroyCartAndGoToMarketplace, doing the
     * same steps as its coroutine branch, so both paths enter with fromCancelledCart set to true.
     */
    private fun onCancelCartSuccess(enterMarketplaceAction: (Boolean) -> Unit) {
            WaitDialog.hide()

            //The cart is cancelled on server, we do the same locally
            localCartModifier.clearCart()

            //We enter the marketplace
            enterMarketplaceAction(true)
        }

    /**
     * Both the cancel and error listeners lead to openHomeAndFinish, so dismissing the error
     * dialog in either way leaves the user on Homes instead of an empty deep-link activity.
     */
    private fun onCancelCartError(activity: AppCompatActivity, error: Throwable) {
            Timber.e(error)
            WaitDialog.hide()
            generalErrorDialogHandler
                .withCancelListener { openHomeAndFinish(activity) }
                .withErrorListener { openHomeAndFinish(activity) }
                .handleError(activity, error)
        }

    /**
     * Receives the answer to enterMarketplaceOperation on the main thread. The wait dialog is
     * hidden first because both branches either show a dialog or navigate away.
     */
    private fun onOperationResult(
        activity: AppCompatActivity,
        enterMarketplaceAction: (Boolean) -> Unit,
        result: EnterMkpOperationResult
    ) {
            WaitDialog.hide()
            // If differentCart we let the user choose to replace cart
            if (result.result == 32) {
                showDifferentCartDialog(activity, enterMarketplaceAction)
            } else {
                // We enter the marketplace
                enterMarketplaceAction(false)
            }
        }

    /**
     * Same Homes fallback as onCancelCartError, for a failed enter-marketplace operation.
     */
    private fun onOperationError(activity: AppCompatActivity, error: Throwable) {
            Timber.e(error)
            WaitDialog.hide()
            generalErrorDialogHandler
                .withErrorListener { openHomeAndFinish(activity) }
                .withCancelListener { openHomeAndFinish(activity) }
                .handleError(activity, error)
        }

    /**
     * Positive button of the cancel-cart dialog: the cart is destroyed first, and only on success
     * does the enter action run.
     */
    private fun onEnterMarketplaceConfirmed(activity: AppCompatActivity, enterMarketplaceAction: (Boolean) -> Unit, dialogInterface: DialogInterface, which: Int) {
                dialogInterface.dismiss()
                destroyCartAndGoToMarketplace(activity, enterMarketplaceAction)
            }

    /**
     * Negative button of the cancel-cart dialog: closes it and finishes the activity without
     * opening Homes or the marketplace.
     */
    private fun onDialogDismissAndFinish(activity: AppCompatActivity, dialogInterface: DialogInterface, which: Int) {
                dialogInterface.dismiss()
                activity.finish()
            }

    /**
     * Neutral button of the cancel-cart dialog: finishes the activity without an explicit dismiss.
     */
    private fun onDialogNeutralFinish(activity: AppCompatActivity, dialogInterface: DialogInterface, which: Int) {
                activity.finish()
            }

    /**
     * Confirm button of the different-cart dialog: skips the marketplace and goes to the order
     * pipe via loadCartDetails.
     */
    private fun onConfirmCartReplace(activity: AppCompatActivity, dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                loadCartDetails(activity)
            }

    /**
     * Cancel button of the different-cart dialog: does not finish, but chains to the second dialog
     * that offers to cancel the cart before entering.
     */
    private fun onCancelCartReplace(activity: AppCompatActivity, enterMarketplaceAction: (Boolean) -> Unit, dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                showEnterMarketplaceDialog(activity, enterMarketplaceAction)
            }

    /**
     * Third listener of the different-cart dialog: finishes the activity.
     */
    private fun onDialogCloseFinish(activity: AppCompatActivity, dialogInterface: DialogInterface, which: Int) {
                activity.finish()
            }

    /**
     * The call only has to succeed; which order pipe screen opens depends solely on
     * newOrderPipeEnabledProvider.isCartEnabled.
     */
    private fun onCartLoaded(activity: AppCompatActivity, result: GetCartDetailsResult) {
                openOrderPipe(
                    activity,
                    newOrderPipeEnabledProvider.isCartEnabled
                )
            }

    /**
     * Same Homes fallback as the other error handlers, for a failed cart details load.
     */
    private fun onCartLoadError(activity: AppCompatActivity, error: Throwable) {
                Timber.e(error)
                generalErrorDialogHandler.withErrorListener { openHomeAndFinish(activity) }
                    .withCancelListener { openHomeAndFinish(activity) }
                    .handleError(activity, error)
            }

    /**
     * Maps the link type to the operation type code sent to enterMarketplaceOperation. THEMATIC
     * and HOME share a code, as do both product sheet types. The when is exhaustive, so every
     * DeepLinkType needs an entry here.
     */
    fun toOperationType(deepLinkType: DeepLinkType) = when (deepLinkType) {
        DeepLinkType.THEMATIC, DeepLinkType.HOME -> 1
        DeepLinkType.MERCHANT -> 2
        DeepLinkType.PRODUCTSHEET, DeepLinkType.PRODUCTSHEET_WITH_CONTEXT ->
            3
    }

    /**
     * Segment 0 is the keyword already checked by matchesTarget, so the ids start at segment 1.
     * Returns null when a required segment is missing or a numeric one does not parse.
     */
    fun parseTarget(
        deepLink: UriDeepLink,
        deepLinkType: DeepLinkType
    ): MarketPlaceRouteParams? = when (deepLinkType) {
        // For example, thematic/123 yields CatalogParams(123, …). The query parameters are
        // gathered into a set, so duplicates collapse.
        DeepLinkType.THEMATIC, DeepLinkType.MERCHANT -> {
            deepLink.pathSegments.getOrNull(1)?.toIntOrNull()?.let {
                MarketPlaceRouteParams.CatalogParams(
                    it,
                    deepLink.parameter.queryParameters.toList().toSet()
                )
            }
        }
        // The id must be an integer: home/abc gives null, which handleDeepLink turns into a Homes
        // fallback.
        DeepLinkType.HOME -> {
            deepLink.pathSegments.getOrNull(1)?.toIntOrNull()?.let {
                MarketPlaceRouteParams.HomeParams(
                    it
                )
            }
        }
        // The product id stays a string with no numeric check, so any second segment is accepted.
        DeepLinkType.PRODUCTSHEET -> {
            deepLink.pathSegments.getOrNull(1)?.let {
                MarketPlaceRouteParams.ProductSheetParams(
                    it
                )
            }
        }
        // Path shape is thematic/<saleId>/productsheet/<productId>. For example,
        // thematic/45/productsheet/X9 gives saleId 45 and productId "X9". Both must be present and
        // saleId must be numeric, or the result is null.
        DeepLinkType.PRODUCTSHEET_WITH_CONTEXT -> {

            val productId = deepLink.pathSegments.getOrNull(3)
            val saleId = deepLink.pathSegments.getOrNull(1)?.toIntOrNull()

            if (productId != null && saleId != null) {
                MarketPlaceRouteParams.ProductSheetWithCatalogParams(
                    productId,
                    saleId,
                    deepLink.parameter.queryParameters.toList().toSet()
                )
            } else {
                null
            }
        }
    }

    /**
     * Entry point. There are three guards in order (type match, params parse, action creation);
     * each logs an InvalidDeepLinkParameterException and falls back to Homes before any network
     * call is made.
     */
    fun handleDeepLink(activity: AppCompatActivity, deepLink: UriDeepLink) {
        // The patterns in matchesTarget differ by segment count or first keyword, so at most one
        // type can match and the order of values() does not change the result.
        val targetType = DeepLinkType.values().firstOrNull { matchesTarget(it, deepLink) }

        if (targetType == null) {
            Timber.e(
                InvalidDeepLinkParameterException(
                    deepLink,
                    "Unable to handle ${deepLink.parameter.uri} as target is null"
                )
            )
            openHomeAndFinish(activity)
            return
        }
        val params = parseTarget(deepLink, targetType)

        if (params == null) {
            Timber.e(
                InvalidDeepLinkParameterException(
                    deepLink,
                    "Unable to handle ${deepLink.parameter.uri} as params are null"
                )
            )
            openHomeAndFinish(activity)
            return
        }

        // parseTarget always returns the params class that createEnterAction expects for each
        // type, so this null branch is reached only if the two disagree.
        val enterMarketplaceAction = createEnterAction(targetType, params, activity)


        if (enterMarketplaceAction == null) {
            Timber.e(
                InvalidDeepLinkParameterException(
                    deepLink,
                    "Unable to handle ${deepLink.parameter.uri} as action is null"
                )
            )
            openHomeAndFinish(activity)
            return
        }

        // Shown before the network call; onOperationResult and onOperationError both hide it.
        WaitDialog.showDelayed(activity)

        // Runs on the IO scheduler and delivers on the main thread, because the handlers show
        // dialogs and start activities.
        operationsDataSource.enterMarketplaceOperation(
            toOperationType(targetType),
            params.identifier
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    onOperationResult(activity, enterMarketplaceAction, result)
                },
                { error ->
                    onOperationError(activity, error)
                }
            )
            .bindToLifecycle(activity.lifecycle)
    }

    /**
     * The size check is evaluated before first() and get(2), so those calls never run on a list
     * that is too short. For example, 1/77 matches HOME and 2/77 matches MERCHANT, while home/77/x
     * matches nothing.
     */
    fun matchesTarget(deepLinkType: DeepLinkType, deepLink: UriDeepLink) =
        with(deepLink.pathSegments) {
            when (deepLinkType) {
                DeepLinkType.HOME -> size == 2 && first() in arrayOf("home", "1")
                DeepLinkType.MERCHANT -> size == 2 && first() in arrayOf("merchant", "2")
                DeepLinkType.PRODUCTSHEET -> size == 2 && first() == "productsheet"
                DeepLinkType.PRODUCTSHEET_WITH_CONTEXT ->
                    size == 4 && first() == "thematic" && get(2) == "productsheet"
                DeepLinkType.THEMATIC -> size == 2 && first() == "thematic"
            }
        }

    /**
     * Stack is Homes then the marketplace home, so Back from the marketplace home returns to
     * Homes. The fromCancelledCart flag is forwarded to the home screen.
     */
    fun openHomeMarketplace(
        activity: AppCompatActivity,
        params: MarketPlaceRouteParams.HomeParams,
        fromCancelledCart: Boolean
    ) {
        val productSheetLink = MktHomeLink(
            MktHomeActivityParameter(
                params.id,
                fromCancelledCart
            )
        )

        val taskBuilder = TaskStackBuilder.create(activity).apply {
            addNextIntent(router.createIntent(activity, HomesActivityLink()))
            addNextIntent(router.createIntent(activity, productSheetLink))
        }
        AndroidUtils.startTaskStack(activity, taskBuilder, false)
        activity.finish()
    }

    /**
     * MERCHANT target: Homes then the catalog, with the parsed saleId passed as merchantId and the
     * query filters as catalog filters.
     */
    fun openMarketplaceDetails(
        activity: AppCompatActivity,
        params: MarketPlaceRouteParams.CatalogParams,
        fromCancelledCart: Boolean
    ) {
        val catalogLink = CatalogLink(
            CatalogParameter(
                filters = params.filters,
                merchantId = params.saleId,
                fromCancelledCart = fromCancelledCart
            )
        )

        val mkpBuilder = TaskStackBuilder
            .create(activity)
            .apply {
                addNextIntent(router.createIntent(activity, HomesActivityLink()))
                addNextIntent(router.createIntent(activity, catalogLink))
            }
        AndroidUtils.startTaskStack(activity, mkpBuilder, false)

        activity.finish()
    }

    /**
     * Stack is Homes then either the new order pipe view or the purchase activity, depending on
     * the flag passed in by onCartLoaded.
     */
    fun openOrderPipe(activity: AppCompatActivity, newOrderPipeEnabled: Boolean) {
        val purchaseLink =
            TaskStackBuilder
                .create(activity)
                .apply {
                    addNextIntent(router.createIntent(activity, HomesActivityLink()))
                    addNextIntent(
                        router.createIntent(
                            activity,
                            if (newOrderPipeEnabled) OrderPipeViewLink(OrderPipeParameter.FinishedParameter)
                            else PurchaseActivityLink(PurchaseParameter.AlternateParameter)
                        )
                    )
                }

        AndroidUtils.startTaskStack(activity, purchaseLink, false)

        activity.finish()
    }

    /**
     * Stack is Homes then the product sheet, with saleType 1 and no sale id, since this link shape
     * carries only the product id.
     */
    fun openProductSheet(
        activity: AppCompatActivity,
        params: MarketPlaceRouteParams.ProductSheetParams,
        fromCancelledCart: Boolean
    ) {
        val mkpBuilder =
            TaskStackBuilder
                .create(activity)
                .apply {
                    val intent = MktProductSheetLink(
                        MktProductSheetActivityParameter(
                            productId = params.productId,
                            saleType = 1,
                            fromCancelledCart = fromCancelledCart
                        )
                    )
                    addNextIntent(router.createIntent(activity, HomesActivityLink()))
                    addNextIntent(router.createIntent(activity, intent))
                }

        AndroidUtils.startTaskStack(activity, mkpBuilder, false)

        activity.finish()
    }

    /**
     * Four-level stack, so Back walks from the product sheet to the catalog, then the marketplace
     * home, then Homes. Only the product sheet receives fromCancelledCart; the marketplace home
     * always gets false and the catalog gets none.
     */
    fun openProductSheetWithContext(
        activity: AppCompatActivity,
        params: MarketPlaceRouteParams.ProductSheetWithCatalogParams,
        fromCancelledCart: Boolean
    ) {
        val mkpHomeLink = MktHomeLink(MktHomeActivityParameter(params.saleId, false))

        val catalogLink = CatalogLink(
            CatalogParameter(
                filters = params.filters,
                saleId = params.saleId
            )
        )
        val mktProductSheetLink = MktProductSheetLink(
            MktProductSheetActivityParameter(
                productId = params.productId,
                saleId = params.saleId,
                saleType = 2,
                fromCancelledCart = fromCancelledCart
            )
        )
        val taskStackBuilder = TaskStackBuilder.create(activity)
            .apply {
                addNextIntent(router.createIntent(activity, HomesActivityLink()))
                addNextIntent(router.createIntent(activity, mkpHomeLink))
                addNextIntent(router.createIntent(activity, catalogLink))
                addNextIntent(router.createIntent(activity, mktProductSheetLink))
            }

        AndroidUtils.startTaskStack(activity, taskStackBuilder, false)

        activity.finish()
    }

    /**
     * Stack is Homes, then the marketplace home (always false), then the catalog, which carries
     * fromCancelledCart and the query filters.
     */
    fun openThematicPage(
        activity: AppCompatActivity,
        params: MarketPlaceRouteParams.CatalogParams,
        fromCancelledCart: Boolean
    ) {
        val mkpHomeLink = MktHomeLink(MktHomeActivityParameter(params.saleId, false))

        val catalogLink = CatalogLink(
            CatalogParameter(
                filters = params.filters,
                saleId = params.saleId,
                fromCancelledCart = fromCancelledCart
            )
        )

        val taskStackBuilder = TaskStackBuilder.create(activity)
            .apply {
                addNextIntent(router.createIntent(activity, HomesActivityLink()))
                addNextIntent(router.createIntent(activity, mkpHomeLink))
                addNextIntent(router.createIntent(activity, catalogLink))
            }

        AndroidUtils.startTaskStack(activity, taskStackBuilder, false)

        activity.finish()
    }

    /**
     * Shared fallback for every error path and invalid link: a one-screen stack of Homes, then
     * finish.
     */
    fun openHomeAndFinish(activity: AppCompatActivity) {
        TaskStackBuilder
            .create(activity)
            .addNextIntent(router.createIntent(activity, HomesActivityLink()))
            .apply { AndroidUtils.startTaskStack(activity, this, false) }

        activity.finish()
    }

    /**
     * Second step of the dialog chain. Only the positive button proceeds, by cancelling the cart
     * and then entering; the other two buttons finish the activity.
     */
    fun showEnterMarketplaceDialog(
        activity: AppCompatActivity,
        enterMarketplaceAction: (Boolean) -> Unit
    ) {
        AlertDialogs.showCancelCartDialog(
            activity,
            { dialogInterface, which ->
                onEnterMarketplaceConfirmed(
                    activity,
                    enterMarketplaceAction,
                    dialogInterface,
                    which
                )
            },
            { dialogInterface, which ->
                onDialogDismissAndFinish(
                    activity,
                    dialogInterface,
                    which
                )
            },
            { dialogInterface, which ->
                onDialogNeutralFinish(
                    activity,
                    dialogInterface,
                    which
                )
            }
        )
    }

    /**
     * Shown when the operation returns code 32. The listeners are wired as confirm to the order
     * pipe, cancel to the cancel-cart dialog, and the trailing lambda to finishing the activity.
     */
    fun showDifferentCartDialog(
        activity: AppCompatActivity,
        enterMarketplaceAction: (Boolean) -> Unit
    ) {
        val onConfirmListener = DialogInterface.OnClickListener { dialog, which ->
            onConfirmCartReplace(
                activity,
                dialog,
                which
            )
        }
        val onCancelListener = DialogInterface.OnClickListener { dialog, which ->
            onCancelCartReplace(
                activity,
                enterMarketplaceAction,
                dialog,
                which
            )
        }

        AlertDialogs.createConfirmDialog(
            activity,
            ResourceStrings.getStringById(
                com.garrinia.R.string.mobile_sales_operation_alert_different_cart_title,
                activity
            ),
            ResourceStrings.getStringById(
                com.garrinia.R.string.mobile_sales_operation_alert_different_cart_text,
                activity
            ),
            ResourceStrings.getStringById(
                com.garrinia.R.string.mobile_sales_operation_button_confirm_cart,
                activity
            ),
            onConfirmListener,
            ResourceStrings.getStringById(
                com.garrinia.R.string.mobile_sales_operation_button_cancel_cart,
                activity
            ),
            onCancelListener
        ) { dialogInterface, which -> onDialogCloseFinish(activity, dialogInterface, which) }.show()
    }

    /**
     * Loads cart details with no wait dialog of its own. On success it opens the order pipe; on
     * error it falls back to Homes.
     */
    fun loadCartDetails(activity: AppCompatActivity) {
        cartProvidingService.getCartDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    onCartLoaded(activity, result)
                },
                { error ->
                    onCartLoadError(activity, error)
                }
            )
            .bindToLifecycle(activity.lifecycle)
    }

    /**
     * Pairs each type with its params class and captures the activity and params in a lambda that
     * is run later, once the cart question is settled, with the fromCancelledCart value chosen
     * there.
     */
    fun createEnterAction(
        targetType: DeepLinkType,
        params: MarketPlaceRouteParams,
        activity: AppCompatActivity
    ): ((Boolean) -> Unit)? {
        return when {
            (targetType == DeepLinkType.THEMATIC) && (params is MarketPlaceRouteParams.CatalogParams) ->
                { fromCancelledCart: Boolean -> openThematicPage(activity, params, fromCancelledCart) }
            targetType == DeepLinkType.MERCHANT && (params is MarketPlaceRouteParams.CatalogParams) ->
                { fromCancelledCart: Boolean -> openMarketplaceDetails(activity, params, fromCancelledCart) }
            targetType == DeepLinkType.HOME && (params is MarketPlaceRouteParams.HomeParams) ->
                { fromCancelledCart: Boolean -> openHomeMarketplace(activity, params, fromCancelledCart) }
            targetType == DeepLinkType.PRODUCTSHEET && (params is MarketPlaceRouteParams.ProductSheetParams) ->
                { fromCancelledCart: Boolean -> openProductSheet(activity, params, fromCancelledCart) }
            targetType == DeepLinkType.PRODUCTSHEET_WITH_CONTEXT && (params is MarketPlaceRouteParams.ProductSheetWithCatalogParams) ->
                { fromCancelledCart: Boolean -> openProductSheetWithContext(activity, params, fromCancelledCart) }
            else -> null
        }
    }

    /**
     * Cancels the server cart through one of two implementations chosen by isCartEnabled. Both end
     * the same way: hide the wait dialog, clear the local cart, then enter with true; on error
     * they fall back to Homes.
     */
    fun destroyCartAndGoToMarketplace(activity: AppCompatActivity, enterMarketplaceAction: (Boolean) -> Unit) {
        WaitDialog.showDelayed(activity)

        if (newOrderPipeEnabledProvider.isCartEnabled) {
            // lifecycleScope cancels this coroutine when the activity is destroyed, which ends the
            // suspended clearCart call.
            activity.lifecycleScope.launch {
                try {
                    clearCartInteractor.clearCart()
                    WaitDialog.hide()

                    //The cart is cancelled on server, we do the same locally
                    localCartModifier.clearCart()

                    //We enter the marketplace
                    enterMarketplaceAction(true)
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation from the lifecycle is not reported as a server
                    // error and no error dialog is shown for an activity being destroyed.
                    throw e
                } catch (e: Throwable) {
                    Timber.e(e)
                    WaitDialog.hide()
                    generalErrorDialogHandler
                        .withErrorListener { openHomeAndFinish(activity) }
                        .withCancelListener { openHomeAndFinish(activity) }
                        .handleError(activity, e)
                }
            }
        } else {
            // Rx branch, with the same threading as the other calls: work on IO and callbacks on
            // the main thread, handled by onCancelCartSuccess and onCancelCartError.
            cartModificationService.cancelCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onCancelCartSuccess(enterMarketplaceAction) }
            ) { error ->
                onCancelCartError(activity, error)
            }
                .bindToLifecycle(activity.lifecycle)
        }
    }
}
