package com.garrinia.ws.result.cart;

/**
 * Answer to setting the cart's pickup point; the updated cart detail comes in "datas".
 */
public class SetCartPickupPointResult extends BaseCartResult {
}
