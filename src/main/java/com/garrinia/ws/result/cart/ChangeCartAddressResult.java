package com.garrinia.ws.result.cart;

/**
 * Answer to a cart address change; the updated cart detail comes in "datas".
 */
public class ChangeCartAddressResult extends BaseCartResult {
}
