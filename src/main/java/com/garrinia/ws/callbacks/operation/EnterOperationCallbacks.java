/*
 * Routes entry into an operation by the template number in its detail, fetches what that template
 * needs, and hands the results to abstract hooks that subclasses implement. On success it first
 * clears the shared catalog state: filters, product families and tracked product ids. Templates 3,
 * 7, 8 and 9 fetch one-page products, and 4 fetches rosedeal products. Templates 6 and 11 hide the
 * wait dialog and open at once, and any other value goes through the universes request. Alongside
 * the product fetches, callGetOperation loads operation info, saves it to preferences, copies
 * description and brands onto the Operation and hides the wait dialog.
 */
package com.garrinia.ws.callbacks.operation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.ProductFamilyRepository;
import com.garrinia.datasource.ProductIdTracker;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.operation.model.OperationInfo;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.locale.LocaleManager;
import com.garrinia.manager.UserSettings;
import com.garrinia.model.ArianeInfo;
import com.garrinia.utils.UrlLauncher;
import com.garrinia.ws.SecureUrlProvider;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.callbacks.catalog.GetOnePageProductsCallbacks;
import com.garrinia.ws.callbacks.catalog.GetProductsByUniverseCallbacks;
import com.garrinia.ws.callbacks.catalog.GetRzdlProductsCallbacks;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.OperationDetail;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilyOnePage;
import com.garrinia.ws.model.ProductFamilyRosedeal;
import com.garrinia.ws.model.Universe;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;
import com.garrinia.ws.result.operation.GetOperationResult;
import com.garrinia.ws.service.CatalogService;
import com.garrinia.ws.volley.Requestable;

import java.util.List;

/**
 * ServiceCallback when call to enter in an operation (depending on its type, one page, two pages, N pages, ...)
 */
public abstract class EnterOperationCallbacks extends BaseEnterOperationCallbacks {

    /**
     * Set in onEnterOperationSuccess and read later by the universe callbacks nested in
     * callGetUniverses, so it is null until the first successful entry.
     */
    private OperationDetail operationDetail;
    private final SecureUrlProvider secureUrlProvider;
    private final OperationPreferences operationPreferences;

    public EnterOperationCallbacks(Activity pActivity, Requestable pRequester, Operation pOperation, OperationPreferences operationPreferences, String originalParentUniveristId) {
        super(pActivity, pRequester, pOperation, originalParentUniveristId);
        // Taken from the member component at construction and used only to build the external URL
        // in onHandleWebAppRedirectionImpl.
        secureUrlProvider = MemberComponentHolder.getOrCreateMemberComponent().getSecureUrlProvider();
        this.operationPreferences = operationPreferences;
    }

    @Override
    public boolean dismissWaitDialog() {
        // Returning false keeps the wait dialog up after the entry call; the branches below and
        // handleOperationAfterCall hide it with WaitDialog.hide().
        return false;
    }

    @Override
    public void onEnterOperationSuccess(Operation pOperation) {
        // Reset previous filters applied to catalog products
        ProductFamilyRepository.getInstance().setFilters(null);
        // Clearing families and tracked ids before any new fetch keeps catalog data from a
        // previously entered operation out of this one.
        ProductFamilyRepository.getInstance().setProductFamilies(null);

        ProductIdTracker.getInstance().clear();

        operationDetail = pOperation.operationDetail;

        // For example, template 8 takes the one-page path. Templates 2 and 10 fall to default and
        // get their special handling later, inside the universe callbacks.
        switch (operationDetail.template) {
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
                // Webview and redirection templates need no further request, so the dialog is
                // hidden here before handing off.
                WaitDialog.hide();
                onHandleOpenWebviewOperation(pOperation);
                break;
            case 11:
                WaitDialog.hide();
                onHandleWebAppRedirection(pOperation);
                break;
            default:
                callGetUniverses(pOperation);
                break;
        }
    }

    private void callGetOnePageProducts(final Operation pOperation) {
        GetOnePageProductsCallbacks tServiceCallback = new GetOnePageProductsCallbacks(requestable) {

            @Override
            public void onOnePageProductsRetrieved(List<? extends ProductFamilyOnePage> pProductFamilyOnePages) {
                // Switches on getOperationTemplate() rather than operationDetail: values 7 and 9
                // open a minisite, and any other value opens the one-page view.
                switch (pOperation.getOperationTemplate()) {
                    case 7:
                    case 9:
                        // Unchecked cast from the wildcard list; it changes only the static type
                        // and builds no new list.
                        onHandleOpenMinisite(pOperation, (List<ProductFamilyOnePage>) pProductFamilyOnePages);
                        break;
                    default:
                        onHandleOpenOnePageOperation(pOperation, (List<ProductFamilyOnePage>) pProductFamilyOnePages);
                        break;

                }
            }
        };
        // The info request runs beside the products request with a null universe and list, so its
        // answer only hides the wait dialog; the one-page view is opened solely by the products
        // callback above.
        callGetOperation(pOperation, null, null);
        CatalogService.getOnePageProducts(pOperation.id, requestable, tServiceCallback);
    }

    private void callGetOperation(final Operation pOperation, final Universe pUniverse, final List<ProductFamilyOnePage> pProductFamilyOnePages) {

        Context context = requestable.getRequestContext();
        // The template sent with the info request depends on screen size: 8 on large screens, 3
        // otherwise, whatever the operation's own template is.
        int templateId = ResourceUtils.isLargeScreen(context) ? 8 : 3;
        int locale = LocaleManager.getManager().getCurrentCode();

        // Both outcomes end in handleOperationAfterCall, so the wait dialog is hidden whether the
        // info request succeeds or fails.
        ServiceCallback<GetOperationResult> tServiceCallback = new ServiceCallback<GetOperationResult>(context) {
            @Override
            public void onRequestError() {
                // On failure the operation is marked not eligible in user settings, and
                // description and brands stay as they were.
                UserSettings.setCurrentOperationEligible(false);
                handleOperationAfterCall(pOperation, pUniverse, pProductFamilyOnePages);
            }

            @Override
            public void onRequestSuccess(GetOperationResult pResult) {
                OperationInfo operationInfo = pResult.getOperationInfo();
                operationPreferences.saveOperationInfo(operationInfo);

                // Writes onto the same Operation object the handlers receive, so they see the new
                // description and brands only if this answer arrives before they read them.
                pOperation.description = operationInfo.getDescription();
                pOperation.brands = operationInfo.getBrands();

                handleOperationAfterCall(pOperation, pUniverse, pProductFamilyOnePages);
            }
        };
        CatalogService.getOperation(templateId, pOperation.id, locale, requestable, tServiceCallback);
    }

    /**
     * A non-null universe wins over the one-page list, and with both null it only hides the
     * dialog. In this file only onHandleOperation passes a universe, and no caller passes a list.
     */
    private void handleOperationAfterCall(Operation pOperation, Universe pUniverse, List<ProductFamilyOnePage> pProductFamilyOnePages) {
        WaitDialog.hide();
        if (pUniverse != null) {
            onHandleOpenOperation(pOperation, pUniverse);
        } else if (pProductFamilyOnePages != null) {
            onHandleOpenOnePageOperation(pOperation, pProductFamilyOnePages);
        }
    }

    private void callGetRzdlProducts(final Operation pOperation) {
        GetRzdlProductsCallbacks tServiceCallback = new GetRzdlProductsCallbacks(requestable, pOperation) {
            @Override
            public void onRzdlproductsRetrieved(ProductFamilyRosedeal[] pProductFamilies) {
                // An empty array opens nothing; one family opens that product with no breadcrumb;
                // for example, three families open the rosedeal view.
                if (pProductFamilies.length > 1) {
                    onHandleOpenRzdlOperation(pOperation, pProductFamilies);
                } else if (pProductFamilies.length == 1) {
                    onHandleOpenProduct(pOperation, pProductFamilies[0], null);
                }
            }
        };
        CatalogService.getRosedealProducts(pOperation.id, requestable, tServiceCallback);
    }

    private void callGetUniverses(final Operation pOperation) {
        GetUniversesCallbacks tServiceCallback = new GetUniversesCallbacks(getRequestContext(), pOperation) {
            @Override
            public final void onHandleUniqueUniverse(Context pContext, final Operation pOperation, final Universe pUniverse) {

                // Loads the products of the single universe, routing with the operationDetail
                // field stored at entry.
                GetProductsByUniverseCallbacks tServiceCallback = new GetProductsByUniverseCallbacks(activity, requestable, operationDetail, pUniverse.universeId, false, true) {

                    @Override
                    public void onProductsRetrieved(List<ProductFamily> pProductFamilies, List<? extends CatalogFilter> catalogFilters) {
                        // Template 2 opens the one-day view whatever the count, even for an empty
                        // list; sortProducts below also returns false for it, so the list is left
                        // unsorted.
                        if (operationDetail.template == 2) {
                            onHandleOpenOneDayOperation(pOperation, pProductFamilies);
                            return;
                        }
                        // An empty list opens nothing; a single product opens with a breadcrumb
                        // built from this universe.
                        if (pProductFamilies.size() > 1) {
                            onHandleOpenCatalog(pOperation, pProductFamilies, pUniverse, catalogFilters);
                        } else if (pProductFamilies.size() == 1) {
                            onHandleOpenProduct(pOperation, pProductFamilies.get(0), new ArianeInfo(pUniverse, null));
                        }
                    }

                    @Override
                    public boolean sortProducts() {
                        return operationDetail.template != 2;
                    }
                };
                callGetOperation(pOperation, null, null);
                // Template 10 reads products from the special-event universe endpoint; every other
                // template uses the standard one.
                if (operationDetail.template == 10) {
                    CatalogService.getProductsBySpecialEventUniverse(pUniverse.universeId, requestable, tServiceCallback);
                } else {
                    CatalogService.getProductsByUniverse(pUniverse.universeId, requestable, tServiceCallback);
                }
            }

            @Override
            public final void onHandleOperation(Context pContext, Operation pOperation, Universe pUniverse) {
                // Here opening waits for the info request: handleOperationAfterCall opens with
                // this universe once info is saved, or after an error.
                callGetOperation(pOperation, pUniverse, null);
            }

            @Override
            public boolean dismissWaitDialog() {
                // Keeps the wait dialog up through the universes request; later steps hide it.
                return false;
            }
        };
        CatalogService.getUniverses(pOperation.id, requestable, tServiceCallback);
    }

    /**
     * Does nothing without an activity or with an empty external URL. The dialog's two listeners
     * either open the URL, made secure by secureUrlProvider, in a custom tab, or finish the
     * activity; operation must be non-null.
     */
    public final void onHandleWebAppRedirectionImpl(Activity activity, Operation operation) {
        if (activity != null && !TextUtils.isEmpty(operation.externalDestinationURL)) {
            AlertDialogs.showSaleUnavailable(activity, (dialog, which) -> UrlLauncher.openUrlInCustomTab(activity, secureUrlProvider.generateSecureUrl(operation.externalDestinationURL)),
                    (dialog, which) -> activity.finish()
            );
        }
    }

    /**
     * Called when the operation's universe contains several products
     *
     * @param pOperation the current Operation
     * @param pUniverse  the universe of the products
     */
    public abstract void onHandleOpenCatalog(Operation pOperation, List<ProductFamily> pProductFamilies, Universe pUniverse, List<? extends CatalogFilter> catalogFilters);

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
     * Called when you go through different universes
     *
     * @param pOperation the current Operation
     * @param pUniverse  The universe
     */
    public abstract void onHandleOpenOperation(Operation pOperation, Universe pUniverse);

    /**
     * Called when the operation only contains one product
     *
     * @param pOperation the current Operation
     * @param pProduct   the only product
     * @param pAriane    the breadcrumb info, may be null
     */
    public abstract void onHandleOpenProduct(Operation pOperation, ProductFamily pProduct, ArianeInfo pAriane);

    /**
     * Called when the operation contains several products
     *
     * @param pOperation the current Operation
     * @param pProducts  the products
     */
    public abstract void onHandleOpenRzdlOperation(Operation pOperation, ProductFamilyRosedeal[] pProducts);

    /**
     * Receives the unsorted products of a template 2 operation, possibly an empty list.
     */
    public abstract void onHandleOpenOneDayOperation(Operation pOperation, List<ProductFamily> pProducts);

    /**
     * Called for template 6 with no products fetched and the wait dialog already hidden.
     */
    public abstract void onHandleOpenWebviewOperation(Operation pOperation);

    /**
     * Called for template 11 with no products fetched and the wait dialog already hidden.
     */
    public abstract void onHandleWebAppRedirection(Operation pOperation);
}
