/*
 * Wraps the cart detail sent under the response key datas.
 */
package com.garrinia.marketplace.ws.result;

import androidx.annotation.Keep;

import com.garrinia.marketplace.purchase.model.CartDetail;

@Keep
public class GetCartDetailResult {

    public CartDetail datas;
}
