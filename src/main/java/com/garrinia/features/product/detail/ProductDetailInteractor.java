/*
 * Implements the detail Interactor by delegating to static catalog and stock services, a cart
 * repository and a remote stock store. The Requestable from the constructor is used for
 * stock-by-family and cross-sell requests until clearRequestable sets it to null, while one-page
 * loads use the requester passed in each call. Rx-based methods return the stores' Singles
 * unchanged.
 */
package com.garrinia.features.product.detail;

import com.dornero.legacycart.abstraction.CartOperationResult;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.manager.UserSettings;
import com.garrinia.remote.CatalogProductStockRemoteStore;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.callbacks.product.GetCrossSellProductFamilyCallBacks;
import com.garrinia.ws.callbacks.product.GetStockByProductFamilyCallbacks;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.result.catalog.GetOnePageProductsResult;
import com.garrinia.ws.result.product.GetStockByProductResult;
import com.garrinia.ws.service.CatalogService;
import com.garrinia.ws.service.OldCatalogStockService;
import com.garrinia.ws.volley.Requestable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ProductDetailInteractor implements ProductDetailContract.Interactor {

    public CartRepository2 cartStore;
    public Requestable requestable;
    public CatalogProductStockRemoteStore stockRemoteStore;

    /**
     * The arguments are stored as given, with no null checks.
     */
    public ProductDetailInteractor(CartRepository2 cartStore, Requestable requestable, CatalogProductStockRemoteStore stockRemoteStore) {
        this.requestable = requestable;
        this.cartStore = cartStore;
        this.stockRemoteStore = stockRemoteStore;
    }

    @Override
    public void loadStockByFamily(ProductFamily productFamily, GetStockByProductFamilyCallbacks stockByProductFamilyCallBacks) {
        // Only the family's id is sent; the callbacks receive the result from
        // OldCatalogStockService.
        OldCatalogStockService.getStockByProductfamily(productFamily.id, requestable, stockByProductFamilyCallBacks);
    }

    @Override
    public void loadCrossSellFamilies(int familyId, GetCrossSellProductFamilyCallBacks crossSellProductFamilyCallBacks) {
        CatalogService.getCrossSellProductFamilies(familyId, requestable, crossSellProductFamilyCallBacks);
    }

    @Override
    public io.reactivex.Single<CartOperationResult> loadCartStatus(int action, int operationId, int productId) {
        // operationId and action are passed in the opposite order to this method's own parameter
        // list.
        return cartStore.addProductWithQuantity(operationId, action, productId);
    }

    @Override
    public void loadOnePageProducts(Requestable requester,
                                    Function1<GetOnePageProductsResult, Unit> onResultAction,
                                    Function0<Unit> onErrorAction) {
        int deliveryPassOperationId = UserSettings.getDeliveryPassOperationId();
        // -1 from UserSettings means no delivery pass operation, so the call returns without a
        // request and neither callback runs.
        if (deliveryPassOperationId == -1) {
            return;
        }

        // The ServiceCallback is built with the requester argument's request context, not the
        // stored requestable, and maps success and error onto the two Kotlin functions.
        CatalogService.getOnePageProducts(deliveryPassOperationId, requester, new ServiceCallback<GetOnePageProductsResult>(requester.getRequestContext()) {
            @Override
            public void onRequestSuccess(
                    GetOnePageProductsResult getFamiliesResult) {
                onResultAction.invoke(getFamiliesResult);
            }

            @Override
            public void onRequestError() {
                onErrorAction.invoke();
            }
        });
    }

    @Override
    public io.reactivex.Single<GetStockByProductResult> getStockByProduct(int productId) {
        return stockRemoteStore.getStockByProduct(productId);
    }

    @Override
    public void clearRequestable() {
        // Later loadStockByFamily and loadCrossSellFamilies calls pass this null to the services.
        requestable = null;
    }
}
