package com.garrinia.ws.result.cart;

/**
 * Answer to a cart details request; the cart detail comes in "datas", absent for an empty cart.
 */
public class GetCartDetailsResult extends BaseCartResult {
}
