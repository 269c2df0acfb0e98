/*
 * Loads an array of product families and then asks for stock for all of their ids in one chained
 * request. The inner callback sets a stockStatus on each matching family in the shared mProducts
 * array and passes that array to onRzdlproductsRetrieved. Errors and cancels from the stock
 * request are forwarded to the outer callback.
 */
package com.garrinia.ws.callbacks.catalog;

import android.content.Context;

import com.garrinia.features.shared.WaitDialog;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilyRosedeal;
import com.garrinia.ws.result.catalog.GetRosedealProductsResult;
import com.garrinia.ws.result.catalog.GetStockByProductFamiliesResult;
import com.garrinia.ws.result.product.Inventory;
import com.garrinia.ws.service.CatalogService;
import com.garrinia.ws.volley.Requestable;

import java.util.HashMap;
import java.util.Map;

public abstract class GetRzdlProductsCallbacks extends ServiceCallback<GetRosedealProductsResult> {
    private Requestable mRequester;
    private ProductFamilyRosedeal[] mProducts;

    public GetRzdlProductsCallbacks(Requestable requester, Operation operation) {
        super(requester.getRequestContext());
        mRequester = requester;
    }

    public abstract void onRzdlproductsRetrieved(ProductFamilyRosedeal[] productFamilies);

    @Override
    public boolean dismissWaitDialog() {
        return false;
    }

    @Override
    public void onRequestSuccess(GetRosedealProductsResult result) {
        mProducts = result.datas;

        // The ids keep the same order as mProducts; an empty array still leads to a stock request.
        int[] productFamilyIds = new int[mProducts.length];
        for (int i = 0; i < productFamilyIds.length; i++) {
            productFamilyIds[i] = mProducts[i].id;
        }

        GetStockRzdlProductFamiliesCallbacks callbacks = new GetStockRzdlProductFamiliesCallbacks(
                getRequestContext());
        // The wait dialog is shown again for the chained stock request.
        WaitDialog.showDelayed(getRequestContext());
        CatalogService.getStockByProductFamilies(productFamilyIds, mRequester, callbacks);
    }

    public class GetStockRzdlProductFamiliesCallbacks extends ServiceCallback<GetStockByProductFamiliesResult> {

        public GetStockRzdlProductFamiliesCallbacks(Context context) {
            super(context);
        }

        @Override
        public void onRequestError() {
            super.onRequestError();
            GetRzdlProductsCallbacks.this.onRequestError();
        }

        @Override
        public void onUserCancelErrorDialog() {
            super.onUserCancelErrorDialog();
            GetRzdlProductsCallbacks.this.onUserCancelErrorDialog();
        }

        @Override
        public void onRequestSuccess(GetStockByProductFamiliesResult result) {
            // Only families that appear in the stock result are updated; any others keep the
            // stockStatus they came with.
            for (Map.Entry<Integer, HashMap<Integer, Inventory>> mapDatas : result.datas.entrySet()) {
                int familyId = mapDatas.getKey();
                HashMap<Integer, Inventory> stocks = mapDatas.getValue();

                ProductFamily currentProductFamily = null;
                // Linear scan by id; the matching family is reset to 0 before its inventories are
                // read.
                for (ProductFamily product : mProducts) {
                    if (familyId == product.id) {
                        currentProductFamily = product;
                        // init current product stock to zero
                        product.stockStatus = 0;
                        break;
                    }
                }

                if (currentProductFamily != null) {
                    boolean hasStockInCart = false;
                    // Any inventory with stock above 0 gives status 1 and stops the loop.
                    // Otherwise any stockInCart above 0 gives 2, and status stays 0 if neither is
                    // found. Example: inventories {stock 0, inCart 3} and {stock 4} give 1 in
                    // either order; {stock 0, inCart 3} and {stock 0, inCart 0} give 2.
                    for (Inventory inventory : stocks.values()) {
                        if (inventory.stock > 0) {
                            // current product has stocks available
                            currentProductFamily.stockStatus = 1;
                            break;
                        } else if (inventory.stockInCart > 0) {
                            // current product has stocks in cart
                            currentProductFamily.stockStatus = 2;
                            hasStockInCart = true;
                        } else if (!hasStockInCart) {
                            currentProductFamily.stockStatus = 0;
                        }
                    }
                }
            }

            // The same array instance is delivered, now carrying the updated statuses.
            onRzdlproductsRetrieved(mProducts);
        }
    }
}
