/*
 * Handles the server's reply to entering a sale. It stores the result flags and the operation
 * detail, tracks an entry event, clears the cached product families and filters, and then
 * handleErrors decides what to show: a failure dialog, a cart conflict, a not-yet-open sale, an
 * age check, a generic alert, or success. mResult is shared state. Dialogs the user accepts
 * subtract the flag they handled and call handleErrors again, so the checks run in priority order
 * until onEnterOperationSuccess is reached. Cart, alert and router dependencies are injected in
 * the constructor.
 */
package com.garrinia.ws.callbacks.operation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dornero.router.features.marketplace.MktPurchaseLink;
import com.dornero.vpcore.route.Router;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.datasource.OperationAlertStore;
import com.garrinia.datasource.ProductFamilyRepository;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.alerts.AlertsRepository;
import com.garrinia.features.notifications.CartNotification;
import com.garrinia.features.purchase.PurchaseActivity;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.manager.ToastUtils;
import com.garrinia.tracking.mixpanel.EnterOperationEvent;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.OperationDetail;
import com.garrinia.ws.result.WsMsgResult;
import com.garrinia.ws.result.operation.EnterOperationResult;
import com.garrinia.ws.service.OrderPipeCartService;
import com.garrinia.ws.volley.Requestable;

import timber.log.Timber;

public abstract class BaseEnterOperationCallbacks extends ServiceCallback<EnterOperationResult> {

    public final Activity activity;
    public final Operation operation;
    public final Requestable requestable;
    public CartDataSource cartDataSource;
    public CartSessionManager localCartModifier;
    public AlertsRepository alertsManager;
    public Router router;
    /**
     * Starts at FAILED, so the failure dialog is the default until a server result replaces it.
     */
    private int mResult = EnterOperationResult.FAILED;
    private final String saleAccessSource;

    public BaseEnterOperationCallbacks(Activity activity, Requestable requestable, Operation operation, String saleAccessSource) {
        super(requestable.getRequestContext());
        this.activity = activity;
        this.requestable = requestable;
        this.operation = operation;
        this.saleAccessSource = saleAccessSource;
        // Injection fills cartDataSource, localCartModifier, alertsManager and router; the dialogs
        // and the cart-cancel callback below rely on them being set.
        MemberComponentHolder.getOrCreateMemberComponent().injectEnterOperationCallbacks(this);
        desactivateErrorAlertOnFail();
    }

    public abstract void onEnterOperationSuccess(Operation operation);

    private Context getContext() {
        return requestable.getRequestContext();
    }

    @Override
    public void onRequestSuccess(EnterOperationResult res) {
        // The detail is assigned before tracking because getEnterOperationEvent reads
        // operation.operationDetail.
        mResult = res.result;
        operation.operationDetail = res.getOperationDetail();
        getEnterOperationEvent(operation, saleAccessSource).track(getContext());
        // Clears the families and filters cached from an earlier catalog;
        // GetProductsByUniverseCallbacks refills them after its stock step.
        ProductFamilyRepository.getInstance().setFilters(null);
        ProductFamilyRepository.getInstance().setProductFamilies(null);
        handleErrors();
    }

    private MixpanelEvent2 getEnterOperationEvent(Operation operation, String saleAccessSource) {
        OperationDetail detail = operation.operationDetail;
        // With no detail, sector, sub-sector and business unit are sent as null and preopening as
        // false.
        EnterOperationEvent.Data data = new EnterOperationEvent.Data(operation.operationCode, saleAccessSource,
                operation.id, detail != null ? detail.saleSector : null, detail != null ? detail.saleSubSector : null, detail != null ? detail.businessUnit : null, detail != null ? detail.isPreopening : false);
        return new EnterOperationEvent(data).getEvent();
    }

    private void handleErrors() {
        Context context = getRequestContext();
        OperationDetail detail = operation.operationDetail;

        //mResult is initialised with the failure value 2; the other values are bit flags

        if (mResult == EnterOperationResult.FAILED || detail == null) {
            // With a null detail there is no key map, so an empty key is passed and showErrorFail
            // falls back to the unknown-error dialog.
            showErrorFail(context, (detail != null) ? detail.msgKeys.get(EnterOperationResult.FAILED) : "");
        } else {
            // Flags are tested in a fixed priority and only the first set one is handled per pass.
            // Example: with PMV_ERROR and ALERT_MATURE_SALE both set, the cart alert comes first;
            // after the cart is cancelled, PMV_ERROR is subtracted and the next pass shows the age
            // check.
            if ((mResult & EnterOperationResult.PMV_ERROR) == EnterOperationResult.PMV_ERROR) {
                showCartAlert(activity);
            } else if ((mResult & EnterOperationResult.NIGHT_SALE_NOT_OPENED) == EnterOperationResult.NIGHT_SALE_NOT_OPENED) {
                showNightSaleAlert(activity, operation);
            } else if ((mResult & EnterOperationResult.ALERT_MATURE_SALE) == EnterOperationResult.ALERT_MATURE_SALE) {
                String key = detail.msgKeys.get(EnterOperationResult.ALERT_MATURE_SALE);
                showMatureSaleAlert(key, operation, context);
            } else if ((mResult & EnterOperationResult.ALERT_SALE) == EnterOperationResult.ALERT_SALE) {
                String key = detail.msgKeys.get(EnterOperationResult.ALERT_SALE);
                showErrorAlert(context, key);
            } else if (mResult == EnterOperationResult.SUCCESS || mResult == 0){
                onEnterOperationSuccess(operation);
            }
        }
    }

    /**
     * Cancels the server cart; CancelCartBeforeEnterOperationCallbacks then clears the local cart
     * and runs handleErrors again.
     */
    private void onCancelCart() {
        CancelCartBeforeEnterOperationCallbacks callbacks = new CancelCartBeforeEnterOperationCallbacks(getRequestContext());
        WaitDialog.showDelayed(getContext());
        OrderPipeCartService.cancelCart(requestable, callbacks);
    }

    private void showConfirmationCartDialog(final Context context) {
        // The cart is cancelled only after the user confirms this second dialog.
        AlertDialogs.showCancelCartConfirm(context, (dialog, which) -> onCancelCart());
    }

    private void showCartAlert(final Activity activity) {
        WaitDialog.hide();
        // Three choices: go to the existing cart and finish, cancel the cart after confirming, or
        // just finish.
        AlertDialogs.showDifferentCartAlert(activity,
                (dialog, which) -> {
                    // A marketplace cart opens through the router with SINGLE_TOP; any other cart
                    // opens PurchaseActivity.
                    if (cartDataSource.isMarketplace()) {
                        activity.startActivity(router.createIntent(activity, MktPurchaseLink.INSTANCE)
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    } else {
                        PurchaseActivity.start2(activity);
                    }
                    activity.finish();
                },
                (dialog, which) -> showConfirmationCartDialog(activity),
                (dialog, which) -> activity.finish());
    }

    /**
     * The title and text are looked up as string resources whose names are derived from the key;
     * an empty or null key shows the generic unknown-error dialog instead.
     */
    private void showErrorFail(Context context, String msgKey) {
        WaitDialog.hide();
        if (!TextUtils.isEmpty(msgKey)) {
            Timber.d("$LOGS_TAG: Service failed : %s", msgKey);
            AlertDialogs.showMessageWithCancel(context,
                    ResourceStrings.getStringByName(context, ResourceStrings.titleKey(msgKey)),
                    ResourceStrings.getStringByName(context, ResourceStrings.textKey(msgKey)),
                    null);
        } else {
            Timber.d("$LOGS_TAG: res.msgKey is empty, can't display error message ");
            AlertDialogs.createUnknownErrorDialog(context, AlertDialogs.dismissOnCancel);
        }
    }

    /**
     * Unlike showErrorFail, there is no empty-key fallback here.
     */
    private void showErrorAlert(Context context, String msgKey) {
        WaitDialog.hide();
        AlertDialogs.showMessageWithCancel(context,
                ResourceStrings.getStringByName(context, ResourceStrings.titleKey(msgKey)),
                ResourceStrings.getStringByName(context, ResourceStrings.textKey(msgKey)), null);
    }

    /**
     * Accepting subtracts ALERT_MATURE_SALE and runs the checks again; the subtraction is exact
     * because this dialog is only shown when that bit is set. Declining finishes the activity.
     */
    private void showMatureSaleAlert(String message, Operation operation, Context context) {
        WaitDialog.hide();
        AlertDialogs.showMajorityAlert(context, message,
                (dialog, which) -> {
                    mResult -= EnterOperationResult.ALERT_MATURE_SALE;
                    handleErrors();
                },
                (dialog, which) -> activity.finish());
    }

    /**
     * One button registers a participation reminder; the other finishes the activity.
     */
    private void showNightSaleAlert(Activity activity, Operation operation) {
        WaitDialog.hide();
        AlertDialogs.showNotOpenAlert(activity, operation,
                (dialog, which) -> subscribeToOperation(activity, operation.id),
                (dialog, which) -> activity.finish());
    }

    /**
     * The activity is finished on both success and error. The alert is stored locally only when
     * the response result is 1, while the toast is shown whenever a context is available.
     */
    private void subscribeToOperation(final Activity activity, int operationId) {
        alertsManager.setParticipationReminder(operationId)
                .subscribe(
                        response -> {
                            if (response.getResult() == 1) {
                                OperationAlertStore.setOperationAlert(operationId, true);
                            }

                            Context context = getContext();
                            if (context != null) {
                                ToastUtils.showIncomingToast(context, null);
                            }
                            activity.finish();
                        },
                        throwable -> {
                            Timber.e(throwable);
                            activity.finish();
                        });
    }

    /**
     * Runs after the user confirmed cancelling the cart from the cart-conflict dialog.
     */
    public class CancelCartBeforeEnterOperationCallbacks extends ServiceCallback<WsMsgResult> {

        public CancelCartBeforeEnterOperationCallbacks(Context context) {
            super(context);
        }

        @Override
        public void onRequestSuccess(WsMsgResult result) {
            //Cancel alarm registered
            CartNotification.setAlarmRegistered(false);

            // The local cart is cleared before the recheck, so the next pass starts from an empty
            // cart.
            localCartModifier.clearCart();
            // Subtracting is exact because this path starts only from showCartAlert, which
            // requires the PMV_ERROR bit.
            mResult -= EnterOperationResult.PMV_ERROR;
            handleErrors();
        }
    }


}
