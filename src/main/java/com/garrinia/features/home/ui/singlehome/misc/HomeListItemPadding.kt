/*
 * Picks the horizontal padding for home list items in pixels: tablets reuse the operation list
 * margin from TextSpanUtils, while phones read a fixed phone dimension resource.
 */
package com.garrinia.features.home.ui.singlehome.misc

import android.content.Context
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet
import com.garrinia.features.home.ui.R
import com.garrinia.utils.TextSpanUtils

internal object HomeListItemPadding {

    @JvmStatic
    fun getListItemPadding(context: Context): Int {
        return if (context.resources.isTablet) {
            TextSpanUtils.getOperationListMargin(context)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.home_list_item_horizontal_padding_phone)
        }
    }
}
