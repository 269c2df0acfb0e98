/*
 * Response wrapper that adds a CrossSellResult payload, held in the datas field, to the
 * WsMsgResult base.
 */
package com.garrinia.ws.result.product;

import com.garrinia.ws.model.CrossSellResult;
import com.garrinia.ws.result.WsMsgResult;

public class GetCrossSellResult extends WsMsgResult {

    //----------------------------------------------------------------------------------------------
    // Params
    //----------------------------------------------------------------------------------------------

    public CrossSellResult datas;
}
