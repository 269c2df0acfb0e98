package com.garrinia.ws.service;

import android.content.Context;
import android.text.TextUtils;

import com.garrinia.core.utils.UrlUtils;
import com.garrinia.manager.PreferencesManager;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.BrandAlertResult;
import com.garrinia.ws.result.cart.LoadPointOfInterestForProductResult;
import com.garrinia.ws.result.catalog.GetOnePageProductsResult;
import com.garrinia.ws.result.catalog.GetProductsByUniverseResult;
import com.garrinia.ws.result.catalog.GetRosedealProductsResult;
import com.garrinia.ws.result.catalog.GetStockByProductFamiliesResult;
import com.garrinia.ws.result.catalog.GetUniversesResult;
import com.garrinia.ws.result.operation.EnterOperationResult;
import com.garrinia.ws.result.operation.GetAlertForOperationResult;
import com.garrinia.ws.result.operation.GetOperationResult;
import com.garrinia.ws.result.operation.GetSpecialEventTopProductsResult;
import com.garrinia.ws.result.operation.SearchResult;
import com.garrinia.ws.result.product.GetCrossSellResult;
import com.garrinia.ws.volley.Requestable;

import java.util.Locale;

public abstract class CatalogService extends WebService {

    /**
     * Format arguments are the host, then operationId, tabId and siteId, in that order.
     */
    private static final String ENDPOINT_GET_OPERATION = "%s/2.0/salespace/getoperation/%s/%s/%s";

    //----------------------------------------------------------------------------------------------
    // Members
    //----------------------------------------------------------------------------------------------

    public static final class GetStockByProductFamiliesParam {
        public int[] families;

        public GetStockByProductFamiliesParam(int[] families) {
            this.families = families;
        }
    }

    public static final class SearchParam {
        public String searchTerms;
        public int deviceId;

        public SearchParam(String searchTerms, int deviceId) {
            this.searchTerms = searchTerms;
            this.deviceId = deviceId;
        }
    }

    //----------------------------------------------------------------------------------------------
    // Operations
    //----------------------------------------------------------------------------------------------

    /**
     * Enters an operation.
     *
     * @param operationId id of the operation to enter
     * @param requestable object initiating this request
     * @param callback    listener of the request
     */
    public static void enterOperation(final int operationId, final Requestable requestable, final ServiceCallback<EnterOperationResult> callback) {
        // Locale.US keeps %d rendering as ASCII digits whatever the device locale, so the URL path
        // stays parseable.
        sendRequest(requestable, callback, EnterOperationResult.class, String.format(Locale.US, "%s/2.1/operation/enteroperation/%d", getDataHost(), operationId), true);
    }

    /**
     * Retrieves the alert for a given operation.
     *
     * @param operationId id of the operation
     * @param requestable object initiating this request
     * @param callback    instance of a listener handling {@link GetAlertForOperationResult} response
     */
    public static void getAlertForOperation(final int operationId, final Requestable requestable, final ServiceCallback<GetAlertForOperationResult> callback) {
        // The site id comes from getSiteId(), not from a parameter, so it follows the current site
        // setting.
        sendRequest(requestable, callback, GetAlertForOperationResult.class, String.format(Locale.US, "%s/2.0/salespace/getalertforoperation/%d/%d", getDataHost(), operationId, getSiteId()), true);
    }

    /**
     * Retrieves cross sell product families for a given a product
     *
     * @param productId mandatory
     * @param requestable object initiating this request
     * @param callback    listener of the request
     */
    public static void getCrossSellProductFamilies(final int productId, final Requestable requestable, final ServiceCallback<GetCrossSellResult> callback) {
        // Path order is productId, site, then device; the device id needs the requestable's
        // context.
        sendRequest(requestable, callback, GetCrossSellResult.class, String.format(Locale.US, "%s/2.1/salespace/getcrosssellproductfamilies/%d/%d/%d", getDataHost(), productId, getSiteId(), getDeviceId(requestable.getRequestContext())), true);
    }

    /**
     * Returns the products of a given page
     *
     * @param pageNumber  the page number
     * @param requestable object initiating this request
     * @param callback    listener of the request
     */
    public static void getOnePageProducts(final int pageNumber, final Requestable requestable, final ServiceCallback<GetOnePageProductsResult> callback) {
        // Path order here is device, page, site, which differs from the rose deal call only in the
        // endpoint name.
        sendRequest(requestable, callback, GetOnePageProductsResult.class, String.format(Locale.US, "%s/2.0/salespace/getonepageproducts/%d/%d/%d", getDataHost(), getDeviceId(requestable.getRequestContext()), pageNumber, getSiteId()), true);
    }

    /**
     * Loads an operation given by its id.
     *
     * @param operationId        id of the operation
     * @param tabId              id of the tab
     * @param siteId             id of the site
     * @param requestable        object initiating this request
     * @param getOperationResult Listener
     */
    public static void getOperation(final int operationId, final int tabId, final int siteId, final Requestable requestable, final ServiceCallback<GetOperationResult> getOperationResult) {
        // Uses the content host and the caller-supplied siteId instead of getSiteId().
        sendRequest(requestable, getOperationResult, GetOperationResult.class, String.format(Locale.US, ENDPOINT_GET_OPERATION, getContentHost(), operationId, tabId, siteId), true);
    }

    /**
     * Return operations which have a brand alert
     */
    public static void getOperationsWithBrandAlert(final Requestable requestable, final ServiceCallback<BrandAlertResult> callback) {
        // The URL ends with a slash and has no other path parameters.
        sendRequest(requestable, callback, BrandAlertResult.class, String.format(Locale.US, "%s/2.0/salespace/getoperationswithbrandalert/", getContentHost()), true);
    }

    /**
     * Retrieves the products of a given universe bound to a special event
     *
     * @param universeId mandatory
     * @param requestable      object initiating this request
     * @param getProductsResult callback
     */
    public static void getProductsBySpecialEventUniverse(final int universeId, final Requestable requestable, final ServiceCallback<GetProductsByUniverseResult> getProductsResult) {
        // Goes to the data host; the plain universe call below goes to the content host.
        sendRequest(requestable, getProductsResult, GetProductsByUniverseResult.class, String.format(Locale.US, "%s/2.0/salespace/getproductsbyspecialeventuniverse/%d/%d", getDataHost(), getDeviceId(requestable.getRequestContext()), universeId), true);
    }

    /**
     * Retrieves the products of a given universe
     *
     * @param universeId mandatory
     * @param requestable      object initiating this request
     * @param getProductsResult callback
     */
    public static void getProductsByUniverse(final int universeId, final Requestable requestable, final ServiceCallback<GetProductsByUniverseResult> getProductsResult) {
        // Device id comes before universeId in the path.
        String url = String.format(Locale.US, "%s/2.0/salespace/getproductsbyuniverse/%d/%d", getContentHost(), getDeviceId(requestable.getRequestContext()), universeId);
        String scenario = PreferencesManager.getValidateScenario();
        // A stored scenario is appended as an extra path segment
        if (!TextUtils.isEmpty(scenario)) {
            // The scenario is URL-encoded so that slashes or spaces in it cannot split or break
            // the path.
            url += "/" + UrlUtils.encode(scenario);
        }
        sendRequest(requestable, getProductsResult, GetProductsByUniverseResult.class, url, true);
    }

    /**
     * Retrieves the remaining products in special event from a universe id
     *
     * @param universeId mandatory
     * @param requestable      object initiating this request
     * @param getProductsResult callback
     */
    public static void getRemainingProducts(final int universeId, final Requestable requestable, final ServiceCallback<GetProductsByUniverseResult> getProductsResult) {
        // Same path shape as the special event universe call: device id first, then universeId.
        sendRequest(requestable, getProductsResult, GetProductsByUniverseResult.class, String.format(Locale.US, "%s/2.0/salespace/getremainingproducts/%d/%d", getDataHost(), getDeviceId(requestable.getRequestContext()), universeId), true);
    }

    /**
     * Get rose deal products
     *
     * @param page        the page number
     * @param requestable object initiating this request
     * @param callback    listener of the request
     */
    public static void getRosedealProducts(final int page, final Requestable requestable, final ServiceCallback<GetRosedealProductsResult> callback) {
        // Path order is device, page, site.
        sendRequest(requestable, callback, GetRosedealProductsResult.class, String.format(Locale.US, "%s/2.0/salespace/getrzdproducts/%d/%d/%d", getDataHost(), getDeviceId(requestable.getRequestContext()), page, getSiteId()), true);
    }

    /**
     * Get the top products of the special event operation
     *
     * @param requestable      object initiating this request
     * @param getProductsResult callback called when receiving the answer from the server
     */
    public static void getSpecialEventTopProducts(final Requestable requestable, final ServiceCallback<GetSpecialEventTopProductsResult> getProductsResult) {
        sendRequest(requestable, getProductsResult, GetSpecialEventTopProductsResult.class, String.format(Locale.US, "%s/2.0/salespace/getspecialeventtopproducts/%d", getDataHost(), getDeviceId(requestable.getRequestContext())), true);
    }

    /**
     * Gets the stock for all given product families
     *
     * @param families    array of productFamilies to get stock info
     * @param requestable object initiating this request
     * @param callback    the result of the call.
     */
    public static void getStockByProductFamilies(final int[] families, final Requestable requestable, final ServiceCallback<GetStockByProductFamiliesResult> callback) {
        // The families are sent in a request body object instead of the URL, so the URL does not
        // grow with the number of families.
        final GetStockByProductFamiliesParam param = new GetStockByProductFamiliesParam(families);
        sendRequest(requestable, callback, GetStockByProductFamiliesResult.class, String.format(Locale.US, "%s/2.1/stock/getstockbyproductfamilies", getDataHost()), param, true);
    }

    /**
     * Retrieves all sub-universes of a given operation
     *
     * @param operationId mandatory
     * @param requestable      object initiating this request
     * @param callback callback
     */
    public static void getUniverses(final int operationId, final Requestable requestable, final ServiceCallback<GetUniversesResult> callback) {
        // Path order is device, operationId, site, and the call goes to the content host.
        sendRequest(requestable, callback, GetUniversesResult.class, String.format(Locale.US, "%s/2.0/salespace/getuniverses/%d/%d/%d", getContentHost(), getDeviceId(requestable.getRequestContext()), operationId, getSiteId()), true);
    }

    //----------------------------------------------------------------------------------------------
    // Misc
    //----------------------------------------------------------------------------------------------

    /**
     * This web service returns the Point Of Interests of a given product
     *
     * @param productId mandatory
     * @param requestable object initiating this request
     * @param callback    listener of the request
     */
    public static void loadPointOfInterestForProduct(final int productId, final Requestable requestable, final ServiceCallback<LoadPointOfInterestForProductResult> callback) {
        // Path order is productId, then site.
        sendRequest(requestable, callback, LoadPointOfInterestForProductResult.class, String.format(Locale.US, "%s/2.0/poiinterest/loadpointofinterestforproduct/%d/%d", getContentHost(), productId, getSiteId()), true);
    }

    /**
     * Retrieves product search results
     *
     * @param searchTerm  mandatory
     * @param requestable object initiating this request
     * @param callback    listener of the request
     */
    public static void search(String searchTerm, Requestable requestable, ServiceCallback<SearchResult> callback) {
        // The search terms go in the request body together with the device id, so they are not
        // placed in the URL.
        final SearchParam param = new SearchParam(searchTerm, getDeviceId(requestable.getRequestContext()));
        sendRequest(requestable, callback, SearchResult.class, String.format(Locale.US, "%s/2.1/salespace/search", getDataHost()), param, true);
    }
}
