package com.garrinia.ws.result.cart;

import com.garrinia.ws.model.RzdPoi;
import com.garrinia.ws.result.WsMsgResult;

/**
 * The points of interest (retail outlets) where a product can be picked up.
 */
public class LoadPointOfInterestForProductResult extends WsMsgResult {

    public RzdPoi[] datas;
}
