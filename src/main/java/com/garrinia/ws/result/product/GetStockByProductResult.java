/*
 * Response wrapper whose datas field carries a single Inventory, the stock and in-cart counts, on
 * top of the WsMsgResult base.
 */
package com.garrinia.ws.result.product;

import com.garrinia.ws.result.WsMsgResult;

public class GetStockByProductResult extends WsMsgResult {

    //----------------------------------------------------------------------------------------------
    // Params
    //----------------------------------------------------------------------------------------------

    public Inventory datas;
}
