/*
 * Holds the views inside a cart menu item's action view and applies visibility, count text and
 * colours to them. bind must run first; until then, or when the action view or an id is missing,
 * every setter silently does nothing because the references stay null.
 */
package com.garrinia.viewmodel.managers

import android.graphics.PorterDuff
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrinia.R
import com.garrinia.ui.cart.CartTimer

class CartToolbarViews {
    private var icon: ImageView? = null
    private var label: TextView? = null
    private var timer: CartTimer? = null
    private var container: View? = null

    fun bind(cartMenuItem: MenuItem) {
        cartMenuItem.actionView?.also { actionView ->
            label = actionView.findViewById(R.id.menu_toolbar_cart_lbl)
            timer = actionView.findViewById(R.id.menu_toolbar_cart_countdown)
            icon = actionView.findViewById(R.id.menu_toolbar_cart_icon)
            container = actionView.findViewById(R.id.menu_toolbar_cart_container)
        }
    }

    /**
     * Only label and timer change visibility; icon and container are left as they are.
     */
    fun show() {
        label?.visibility = View.VISIBLE
        timer?.visibility = View.VISIBLE
    }

    fun hide() {
        label?.visibility = View.GONE
        timer?.visibility = View.GONE
    }

    fun setItemCount(itemCountText: String) {
        label?.text = itemCountText
    }

    fun setIconColor(color:Int){
        // SRC_ATOP tints the icon's drawn pixels with the colour and keeps its transparent areas.
        icon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    fun setTimerTextColor(color: Int){
        timer?.setTextColor(color)
    }

    fun currentTimer() = timer

}
