/*
 * Routes entry into an operation found through search, using the same template switch as the
 * normal entry flow but with fewer steps. It passes the search engine page label to the base class
 * as the source. It does not clear catalog repository state and does not request operation info.
 * Templates outside the listed ones open the product directly, with no universe lookup.
 */
package com.garrinia.ws.callbacks.operation;

import android.app.Activity;
import android.text.TextUtils;

import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.model.ArianeInfo;
import com.garrinia.tracking.mixpanel.PageSource;
import com.garrinia.utils.UrlLauncher;
import com.garrinia.ws.SecureUrlProvider;
import com.garrinia.ws.callbacks.catalog.GetOnePageProductsCallbacks;
import com.garrinia.ws.callbacks.catalog.GetRzdlProductsCallbacks;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.OperationDetail;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilyOnePage;
import com.garrinia.ws.model.ProductFamilyRosedeal;
import com.garrinia.ws.service.CatalogService;
import com.garrinia.ws.volley.Requestable;

import java.util.List;

/**
 * ServiceCallback when call to enter in an operation (depending on its type, one page, two pages, N pages, ...)
 */
public abstract class SearchEnterOperationCallbacks extends BaseEnterOperationCallbacks {

    /**
     * Set on each successful entry but read only by the switch below.
     */
    private OperationDetail mOperationDetail;
    private final SecureUrlProvider secureUrlProvider;

    public SearchEnterOperationCallbacks(Activity pActivity, Requestable pRequester, Operation pOperation) {
        // The search engine page label takes the place of the parent-universe argument that the
        // normal entry flow passes.
        super(pActivity, pRequester, pOperation, PageSource.SearchEnginePage.INSTANCE.getLabel());
        secureUrlProvider = MemberComponentHolder.getOrCreateMemberComponent().getSecureUrlProvider();
    }

    @Override
    public boolean dismissWaitDialog() {
        // Keeps the wait dialog up after the entry call; the webview, redirection and default
        // branches hide it themselves.
        return false;
    }

    @Override
    public void onEnterOperationSuccess(Operation pOperation) {

        mOperationDetail = pOperation.operationDetail;

        // For example, template 4 fetches rosedeal products, while template 2 or 10 falls to
        // default and opens the product at once.
        switch (mOperationDetail.template) {
            case 3:
            case 7:
            case 8:
            case 9:
                callGetOnePageProducts(pOperation);
                break;
            case 4:
                callGetRzdlProducts(pOperation);
                break;
            case 6:
                WaitDialog.hide();
                onHandleOpenWebviewOperation(pOperation);
                break;
            case 11:
                WaitDialog.hide();
                onHandleWebAppRedirection(pOperation);
                break;
            default:
                // No products are fetched on this path, so the dialog is hidden before calling the
                // single-argument onHandleOpenProduct.
                WaitDialog.hide();
                onHandleOpenProduct(pOperation);
                break;
        }
    }

    private void callGetOnePageProducts(final Operation pOperation) {
        GetOnePageProductsCallbacks tServiceCallback = new GetOnePageProductsCallbacks(requestable) {
            @Override
            public void onOnePageProductsRetrieved(List<? extends ProductFamilyOnePage> pProductFamilyOnePages) {
                // Values 7 and 9 open a minisite, and any other value opens the one-page view.
                switch (pOperation.getOperationTemplate()) {
                    case 7:
                    case 9:
                        // Unchecked cast that changes only the static type of the list.
                        onHandleOpenMinisite(pOperation, (List<ProductFamilyOnePage>) pProductFamilyOnePages);
                        break;
                    default:
                        onHandleOpenOnePageOperation(pOperation, (List<ProductFamilyOnePage>) pProductFamilyOnePages);
                        break;

                }
            }
        };

        // Only the products request is sent here; nothing in this class hides the wait dialog on
        // this path or on the rosedeal path.
        CatalogService.getOnePageProducts(pOperation.id, requestable, tServiceCallback);
    }

    private void callGetRzdlProducts(final Operation pOperation) {
        GetRzdlProductsCallbacks tServiceCallback = new GetRzdlProductsCallbacks(requestable, pOperation) {
            @Override
            public void onRzdlproductsRetrieved(ProductFamilyRosedeal[] pProductFamilies) {
                // An empty array opens nothing; a single family opens that product with no
                // breadcrumb, and more open the rosedeal view.
                if (pProductFamilies.length > 1) {
                    onHandleOpenRzdlOperation(pOperation, pProductFamilies);
                } else if (pProductFamilies.length == 1) {
                    onHandleOpenProduct(pOperation, pProductFamilies[0], null);
                }
            }

        };

        CatalogService.getRosedealProducts(pOperation.id, requestable, tServiceCallback);
    }

    /**
     * With no braces, only the dialog call is conditional: it needs a non-null activity and a
     * non-empty external URL, and operation must be non-null.
     */
    public final void onHandleWebAppRedirectionImpl(Activity activity, Operation operation) {
        if (activity != null && !TextUtils.isEmpty(operation.externalDestinationURL))
            AlertDialogs.showSaleUnavailable(activity,
                    (dialog, which) -> UrlLauncher.openUrlInCustomTab(activity, secureUrlProvider.generateSecureUrl(operation.externalDestinationURL)),
                    (dialog, which) -> activity.finish()
            );
    }

    /**
     * Called when the operation is a one page operation
     *
     * @param pOperation the current Operation
     * @param pProducts  the products
     */
    public abstract void onHandleOpenOnePageOperation(Operation pOperation, List<ProductFamilyOnePage> pProducts);

    /**
     * Receives the one-page products of templates 7 and 9.
     */
    public abstract void onHandleOpenMinisite(Operation pOperation, List<ProductFamilyOnePage> pProducts);

    /**
     * Called when the operation only contains one product
     *
     * @param pOperation the current Operation
     * @param pProduct   the only product
     * @param pAriane    the breadcrumb info, may be null
     */
    public abstract void onHandleOpenProduct(Operation pOperation, ProductFamily pProduct, ArianeInfo pAriane);

    /**
     * Called for any template not listed in the switch, with the wait dialog hidden and no
     * products fetched.
     */
    public abstract void onHandleOpenProduct(Operation pOperation);

    /**
     * Called when the operation contains several products
     *
     * @param pOperation the current Operation
     * @param pProducts  the products
     */
    public abstract void onHandleOpenRzdlOperation(Operation pOperation, ProductFamilyRosedeal[] pProducts);

    /**
     * Called for template 6 after the wait dialog is hidden.
     */
    public abstract void onHandleOpenWebviewOperation(Operation pOperation);

    /**
     * Called for template 11 after the wait dialog is hidden.
     */
    public abstract void onHandleWebAppRedirection(Operation pOperation);
}
