package com.garrinia.ws.result.cart;

/**
 * Answer to a cart modification; the cart detail comes in "datas", absent once the cart is empty.
 */
public class ModifyCartResult extends BaseCartResult {
}
