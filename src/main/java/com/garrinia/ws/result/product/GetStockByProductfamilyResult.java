/*
 * Response wrapper whose datas map goes from an Integer key to an Inventory, so each key carries
 * its own stock and in-cart counts.
 */
package com.garrinia.ws.result.product;

import com.garrinia.ws.result.WsMsgResult;

import java.util.HashMap;

public class GetStockByProductfamilyResult extends WsMsgResult {

    //----------------------------------------------------------------------------------------------
    // Params
    //----------------------------------------------------------------------------------------------

    public HashMap<Integer, Inventory> datas;
}
