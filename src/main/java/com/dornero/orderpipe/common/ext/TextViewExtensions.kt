package com.dornero.orderpipe.common.ext

import android.widget.ImageView
import android.widget.TextView
import com.dornero.orderpipe.common.utils.PriceFormatter
import com.dornero.orderpipe.common.utils.ScreenScaler
import com.garrinia.core.utils.kotlinx.android.content.windowManager
import com.garrinia.core.utils.kotlinx.android.view.hide

/**
 * Sets a text value formatted as a price on a given [TextView].
 * If the price is null or not positive the view is hidden.
 *
 * @receiver The text view in which set the price.
 * @param priceFormatterFunction The lambda formatting the text value from a double price.
 *
 * @return `true` if a value was set. Otherwise `false`
 */
fun TextView.setPriceText(
    price: Double?,
    formatter: ((CharSequence) -> String)? = null,
    priceFormatterFunction: Double.() -> CharSequence = { PriceFormatter.getPriceString(this, context)!! }
): Boolean {
    // Returns false on null or non-positive prices and hides the view, but never shows it again on
    // the true path.
    return if (price == null || price <= 0) {
        hide()
        false
    } else {
        // The optional formatter wraps the already formatted price, for example to add a prefix.
        text = formatter?.let { it(priceFormatterFunction(price)) } ?: priceFormatterFunction(price)
        true
    }
}

internal fun ImageView.setScaledSize() {
    // Scales between 90 and 150 dp as the screen width goes from 320 to 414 dp.
    val scaleValue = ScreenScaler.calculateScaledSize(
        context.windowManager,
        Pair(320f, 414f),
        Pair(90f, 150f)
    )
    // dp to px, rounded
    val density = context.resources.displayMetrics.density
    // Adding 0.5 rounds to nearest; 100 dp at density 2.625 gives 263 px.
    val size = (scaleValue * density + 0.5f).toInt()
    layoutParams.height = size
    layoutParams.width = size
}
