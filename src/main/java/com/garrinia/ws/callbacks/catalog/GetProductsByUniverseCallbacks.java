/*
 * Loads a universe's product families and then chains a second request for their stock before
 * handing anything to the subclass. onRequestSuccess keeps the list in mProducts and picks one of
 * three stock calls. The inner callbacks apply the returned stock to that same list through
 * setProductFamiliesStock, publish the list and filters to ProductFamilyRepository, and then call
 * onProductsRetrieved or onEmptyCatalog. Because mProducts is shared, the stock step only works
 * after the product step has run. Errors and cancels from the stock step are forwarded to this
 * outer callback, and cancelling can finish the activity.
 */
package com.garrinia.ws.callbacks.catalog;

import android.app.Activity;
import android.content.Context;
import android.util.SparseIntArray;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.datasource.ProductFamilyRepository;
import com.garrinia.datasource.PreferenceFlags;
import com.garrinia.features.product.StockStatusComparator;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.manager.ToastUtils;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.model.OperationDetail;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;
import com.garrinia.ws.result.catalog.GetProductsByUniverseResult;
import com.garrinia.ws.result.catalog.GetStockBySpecialEventUniverseResult;
import com.garrinia.ws.result.catalog.GetStockByUniverseResult;
import com.garrinia.ws.service.OldCatalogStockService;
import com.garrinia.ws.volley.Requestable;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class GetProductsByUniverseCallbacks extends ServiceCallback<GetProductsByUniverseResult> {

    private final Activity activity;
    private Requestable mRequester;
    private OperationDetail mOperationDetail;
    private int mUniverseId;
    private boolean mIsViewAll;
    private List<ProductFamily> mProducts;
    /**
     * When true, cancelling the error dialog (here or in a forwarded stock error) also finishes
     * the activity.
     */
    private boolean finishOnCancelError;

    public GetProductsByUniverseCallbacks(Activity activity, Requestable requester, OperationDetail operationDetail, int universeId, boolean isViewAll, boolean finishOnCancelError) {
        super(requester.getRequestContext());
        mRequester = requester;
        mUniverseId = universeId;
        mIsViewAll = isViewAll;
        mOperationDetail = operationDetail;
        this.activity = activity;
        this.finishOnCancelError = finishOnCancelError;
    }

    public abstract void onProductsRetrieved(List<ProductFamily> products, List<? extends CatalogFilter> filters);

    /**
     * Hook that subclasses can override to keep server order; it is consulted only when mIsViewAll
     * is false.
     */
    public boolean sortProducts() {
        return true;
    }

    /**
     * Empty hook, run just before the stock request is sent and only when the product list is not
     * empty.
     */
    public void onCallGetStock() {
    }

    @Override
    public boolean dismissWaitDialog() {
        return false;
    }

    @Override
    public void onUserCancelErrorDialog() {
        super.onUserCancelErrorDialog();
        if (finishOnCancelError) {
            activity.finish();
        }
    }

    @Override
    public void onRequestSuccess(GetProductsByUniverseResult result) {
        // mProducts is later filtered and sorted in place by setProductFamiliesStock, so the list
        // from the result must be mutable.
        mProducts = result.datas;

        if (!CollectionUtils.isEmptyList(mProducts)) {
            onCallGetStock();
            // Template 10 is checked first, so it selects the special-event stock call even when
            // mIsViewAll is true.
            if (mOperationDetail.template == 10) {
                GetStockBySpecialEventUniverseCallbacks callbacks = new GetStockBySpecialEventUniverseCallbacks(getRequestContext());
                OldCatalogStockService.getStockBySpecialEventUniverse(mUniverseId, mRequester, callbacks);
            } else if (mIsViewAll) {
                GetStockByUniverseCallbacks callbacks = new GetStockByUniverseCallbacks(getRequestContext());
                OldCatalogStockService.getStockByUniverseFromViewAll(mUniverseId, mRequester, callbacks);
            } else {
                GetStockByUniverseCallbacks callbacks = new GetStockByUniverseCallbacks(getRequestContext());
                OldCatalogStockService.getStockByUniverse(mUniverseId, mRequester, callbacks);
            }
        } else {
            // No stock request is made for an empty product list.
            onEmptyCatalog();
        }

    }

    /**
     * For view-all, every family gets status 1 and nothing is removed or sorted. Otherwise the
     * status is read from the stock map by family id, and SparseIntArray.get returns 0 for ids it
     * lacks. Example with hiding on and stock {5:1, 7:2}: family 5 stays with 1, family 7 gets 2
     * and is removed, and family 9 gets 0 and is removed.
     */
    private void setProductFamiliesStock(SparseIntArray stock) {
        // An active queue stock turns hiding off even when the preference asks for it.
        boolean hideSoldOutProducts = PreferenceFlags.isHideSoldOutProducts() && !mOperationDetail.isQueueStockActive;

        // Removal goes through the iterator so that the list can shrink during the loop without a
        // ConcurrentModificationException.
        Iterator<ProductFamily> iterator = mProducts.listIterator();
        while (iterator.hasNext()) {
            ProductFamily productFamily = iterator.next();
            if (mIsViewAll) {
                productFamily.stockStatus = 1;
            } else {
                productFamily.stockStatus = stock.get(productFamily.id);
                if (hideSoldOutProducts && productFamily.stockStatus != 1) {
                    iterator.remove();
                }
            }
        }

        if (!mIsViewAll && sortProducts()) {
            // The sort is done in place after filtering, with the comparator told whether queue
            // stock is active.
            Collections.sort(mProducts, new StockStatusComparator(mOperationDetail.isQueueStockActive));
        }
    }

    /**
     * Public so that subclasses can replace the empty-catalog toast; it is reached both with no
     * products and when filtering removed every product.
     */
    public void onEmptyCatalog() {
        ToastUtils.showUniverseEmptyToast(getRequestContext());
        WaitDialog.hide();
    }

    /**
     * Non-static inner class, so it can read and mutate the outer mProducts and call the outer
     * hooks.
     */
    public class GetStockByUniverseCallbacks extends ServiceCallback<GetStockByUniverseResult> {

        public GetStockByUniverseCallbacks(Context context) {
            super(context);
        }

        @Override
        public void onRequestError() {
            super.onRequestError();
            // Forwards the failure so the outer callback (and its subclass) sees a stock error as
            // its own.
            GetProductsByUniverseCallbacks.this.onRequestError();
        }

        @Override
        public void onUserCancelErrorDialog() {
            super.onUserCancelErrorDialog();
            GetProductsByUniverseCallbacks.this.onUserCancelErrorDialog();
        }

        @Override
        public void onRequestSuccess(GetStockByUniverseResult result) {
            // Stock is applied before the repository is updated, so the repository gets the
            // filtered, sorted list.
            setProductFamiliesStock(result.datas.stock);
            ProductFamilyRepository.getInstance().setProductFamilies(mProducts);
            ProductFamilyRepository.getInstance().setFilters(result.datas.filter);
            // Checked again because hiding sold-out families can empty a list that was not empty
            // before.
            if (mProducts.isEmpty()) {
                onEmptyCatalog();
            } else {
                GetProductsByUniverseCallbacks.this.onProductsRetrieved(mProducts, result.datas.filter);
            }
        }
    }

    /**
     * Same flow as GetStockByUniverseCallbacks, but the result carries its filters in a field
     * named filters.
     */
    public class GetStockBySpecialEventUniverseCallbacks extends ServiceCallback<GetStockBySpecialEventUniverseResult> {

        public GetStockBySpecialEventUniverseCallbacks(Context context) {
            super(context);
        }

        @Override
        public void onRequestError() {
            super.onRequestError();
            GetProductsByUniverseCallbacks.this.onRequestError();
        }

        @Override
        public void onUserCancelErrorDialog() {
            super.onUserCancelErrorDialog();
            GetProductsByUniverseCallbacks.this.onUserCancelErrorDialog();
        }

        @Override
        public void onRequestSuccess(GetStockBySpecialEventUniverseResult result) {
            setProductFamiliesStock(result.datas.stock);
            ProductFamilyRepository.getInstance().setProductFamilies(mProducts);
            ProductFamilyRepository.getInstance().setFilters(result.datas.filters);

            if (mProducts.isEmpty()) {
                onEmptyCatalog();
            } else {
                GetProductsByUniverseCallbacks.this.onProductsRetrieved(mProducts, result.datas.filters);
            }
        }
    }
}
