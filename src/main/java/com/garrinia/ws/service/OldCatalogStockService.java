/*
 * Fetches stock data through the inherited sendRequest. Each method formats a URL from
 * getDataHost() and the given id, and the result reaches the callback as the named result class.
 * The three universe calls also append getSiteId() as the final path segment, read when each call
 * is made.
 */
package com.garrinia.ws.service;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.catalog.GetStockBySpecialEventUniverseResult;
import com.garrinia.ws.result.catalog.GetStockByUniverseResult;
import com.garrinia.ws.result.product.GetStockByProductfamilyResult;
import com.garrinia.ws.volley.Requestable;

import java.util.Locale;

public abstract class OldCatalogStockService extends WebService {


    /**
     * Only the product family id goes into the path. Unlike the universe calls, no site id is
     * appended.
     */
    public static void getStockByProductfamily(int productFamilyId, Requestable requestable, ServiceCallback<GetStockByProductfamilyResult> callback) {
        sendRequest(requestable, callback, GetStockByProductfamilyResult.class, String.format(Locale.US, "%s/2.1/stock/getstockbyproductfamily/%d", getDataHost(), productFamilyId), true);
    }

    /**
     * Uses the 2.1 special-event path with the universe id followed by the current site id.
     */
    public static void getStockBySpecialEventUniverse(int universeId, Requestable requestable, ServiceCallback<GetStockBySpecialEventUniverseResult> callback) {
        sendRequest(requestable, callback, GetStockBySpecialEventUniverseResult.class, String.format(Locale.US, "%s/2.1/stock/getstockbyspecialeventuniverse/%d/%d", getDataHost(), universeId, getSiteId()), true);
    }

    public static void getStockByUniverse(int universeId, Requestable requestable, ServiceCallback<GetStockByUniverseResult> callback) {
        // Same shape as getStockByUniverseFromViewAll, and both use the 2.2 stock path. For
        // example, universe 5 on site 3 gives .../getstockbyuniverse/5/3.
        sendRequest(requestable, callback, GetStockByUniverseResult.class, String.format(Locale.US, "%s/2.2/stock/getstockbyuniverse/%d/%d", getDataHost(), universeId, getSiteId()), true);
    }

    public static void getStockByUniverseFromViewAll(int universeId, Requestable requestable, ServiceCallback<GetStockByUniverseResult> callback) {
        sendRequest(requestable, callback, GetStockByUniverseResult.class, String.format(Locale.US, "%s/2.2/stock/getstockbyuniversefromviewall/%d/%d", getDataHost(), universeId, getSiteId()), true);
    }
}
