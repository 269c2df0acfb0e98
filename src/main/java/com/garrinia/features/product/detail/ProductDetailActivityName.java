/*
 * Marker type for the product detail activity, shared through one static instance.
 */
package com.garrinia.features.product.detail;

import com.dornero.vpcore.route.link.activity.ActivityName;

public final class ProductDetailActivityName implements ActivityName {
    public static final ProductDetailActivityName instance = new ProductDetailActivityName();
}
