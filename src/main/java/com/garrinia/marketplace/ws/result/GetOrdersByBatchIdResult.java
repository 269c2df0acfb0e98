/*
 * Wraps the order tag data sent under the response key datas.
 */
package com.garrinia.marketplace.ws.result;

import androidx.annotation.Keep;

@Keep
public class GetOrdersByBatchIdResult {

    public OrderTagData datas;
}
