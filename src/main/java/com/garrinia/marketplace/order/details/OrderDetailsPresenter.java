/*
 * Loads an order's details and its invoice state through the interactor and passes the results to
 * the attached view. Each request runs through singleTransformer and is registered with
 * addDisposable. Each request also drives the loader through setLoading: on at subscription, off
 * in doFinally. Every callback checks that a view is still attached, because results can arrive
 * after it is gone. Errors from either request end in onLoadError, and an invoice error first
 * re-enables the invoice button that onInvoiceRequestStarted disabled.
 */
package com.garrinia.marketplace.order.details;

import com.garrinia.marketplace.SchedulerMvpPresenter;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.ws.result.InvoiceStateResult;
import com.garrinia.ws.result.orders.OrderDetailsResult;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class OrderDetailsPresenter extends SchedulerMvpPresenter<OrderDetailsContract.View>
        implements OrderDetailsContract.Presenter
{

    public final OrderDetailsInteractor interactor;
    /**
     * May be null, which onLoadError checks before using it.
     */
    public final MktDialogsManager dialogsManager;

    public OrderDetailsPresenter(OrderDetailsInteractor interactor, MktDialogsManager dialogsManager)
    {
        this.interactor = interactor;
        this.dialogsManager = dialogsManager;
    }

    /**
     * Guarded because doOnSubscribe and doFinally can fire while no view is attached.
     */
    @Override
    public void setLoading(boolean loading)
    {
        if (view != null)
        {
            view.showLoader(loading);
        }
    }

    /**
     * Nothing is requested without a view or with a negative id: -1 and below are refused, 0 and
     * above load. The loader turns off in doFinally, which runs after success, error or disposal,
     * so it does not stay on after a failure.
     */
    public void loadOrderDetails(final long orderId)
    {
        if (view != null && orderId > -1)
        {
            addDisposable(interactor.getOrderDetails(orderId)
                                    .compose(singleTransformer())
                                    .doOnSubscribe(disposable -> onLoadingStarted(disposable))
                                    .doFinally(() -> onLoadingFinished())
                                    .subscribe(this::handleOrderDetails, e -> onLoadError(e)));
        }
    }

    private void onLoadingStarted(Disposable disposable) throws Exception
    {
        setLoading(true);
    }

    private void onLoadingFinished() throws Exception
    {
        setLoading(false);
    }

    /**
     * A load error shows the unknown-error dialog (clearDialogs builds it); the view itself is not
     * told about the failure.
     */
    private void onLoadError(Throwable error) throws Exception
    {
        if (dialogsManager != null)
        {
            dialogsManager.clearDialogs();
        }
    }

    /**
     * Unlike loadOrderDetails, there is no view or id check before subscribing; the handlers check
     * the view instead.
     */
    public void loadInvoice(String orderId)
    {
        addDisposable(interactor.getInvoiceState(orderId)
                .compose(singleTransformer())
                .doOnSubscribe(disposable -> onInvoiceRequestStarted(disposable))
                .doFinally(() -> onInvoiceRequestFinished())
                .subscribe(this::handleInvoiceState, e -> onInvoiceError(e)));
    }

    /**
     * A failed invoice request is logged, gives the button back so the invoice can be asked again,
     * and is handled as a failed load (the unknown-error dialog).
     */
    private void onInvoiceError(Throwable error) throws Exception
    {
        Timber.e(error);
        if (view != null)
        {
            view.enableInvoiceButton();
        }
        onLoadError(error);
    }

    /**
     * The button stays disabled from subscription on. Only the invoice-ready path and the error
     * path enable it again, so after a request is merely sent it stays disabled.
     */
    private void onInvoiceRequestStarted(Disposable disposable) throws Exception
    {
        setLoading(true);

        // Disable color of the button
        if (view != null)
        {
            view.disableInvoiceButton();
        }
    }

    private void onInvoiceRequestFinished() throws Exception
    {
        setLoading(false);
    }

    /**
     * With an invoice present, the view is first told the download started, then given the URL,
     * then the button is re-enabled. A null result or hasInvoice false counts as a request sent
     * and is tracked.
     */
    public final void handleInvoiceState(InvoiceStateResult invoiceStateResult)
    {
        if (view != null)
        {
            if (invoiceStateResult != null && invoiceStateResult.hasInvoice)
            {
                view.onInvoiceDownloading();
                view.onInvoiceReady(invoiceStateResult.invoiceUrl);
                view.enableInvoiceButton();
            } else
            {
                view.onInvoiceRequestSent();
                view.trackRequest();
            }
        }
    }

    /**
     * A null result is dropped without telling the view.
     */
    public final void handleOrderDetails(OrderDetailsResult result)
    {
        if (view != null && result != null)
        {
            view.showOrderDetails(result);
        }
    }

    /**
     * Only the product is forwarded; the tracker opens for that single product.
     */
    public void onProductSelected(OrderDetailsResult orderDetails, OrderDetailsResult.OrderProduct orderProduct)
    {
        if (view != null)
        {
            view.openDeliveryTracker(orderProduct);
        }
    }
}
