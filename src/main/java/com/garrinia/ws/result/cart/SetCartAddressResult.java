package com.garrinia.ws.result.cart;

/**
 * Answer to setting the cart's delivery address; the updated cart detail comes in "datas".
 */
public class SetCartAddressResult extends BaseCartResult {
}
