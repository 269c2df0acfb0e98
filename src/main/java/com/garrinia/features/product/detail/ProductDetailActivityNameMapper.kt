/*
 * Registers one activity name for product detail and resolves every link for that name to
 * ProductDetailActivity.
 */
package com.garrinia.features.product.detail

import android.app.Activity
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

object ProductDetailActivityNameMapper : ActivityNameMapper<ProductDetailActivityName> {

    private val activityNames: Array<ProductDetailActivityName> = arrayOf(
        ProductDetailActivityName.instance
    )

    override fun getNames(): Array<ProductDetailActivityName> = activityNames
    /**
     * The link argument is ignored, so the class returned never depends on the link's parameter.
     */
    override fun getActivityClass(activityLink: ActivityLink<out ProductDetailActivityName>): Class<out Activity> {
        return ProductDetailActivity::class.java
    }
}
