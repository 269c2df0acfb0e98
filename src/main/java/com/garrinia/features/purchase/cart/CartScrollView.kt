/*
 * A ScrollView that reports hide and show events to one optional listener based on scroll
 * direction. Each scroll callback compares new and old vertical offsets and flips the visible flag
 * only past a ten-pixel step the other way, so continued scrolling one way fires a single event.
 */
package com.garrinia.features.purchase.cart

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class CartScrollView : ScrollView {

    interface OnScrollEventListener {
        fun onShow()
        fun onHide()
    }

    /**
     * Both are internal, so code in the same module can read or reset the direction state.
     */
    internal var visible: Boolean = true
    internal var distance: Int = 0

    private var scrollListener: OnScrollEventListener? = null

    // Scrolling down past the threshold hides, scrolling up past it shows again
    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        // This is the change within one callback, not a running total: y 130 after 115 gives 15
        // and hides, while many 5-pixel steps never do.
        distance = y - oldY
        if (visible && distance > 10) {
            scrollListener?.onHide()
            distance = 0
            visible = false
        } else if (!visible && distance < -10) {
            scrollListener?.onShow()
            distance = 0
            visible = true
        }
    }

    fun setOnScrollEventListener(myScrollChangeListener: OnScrollEventListener) {
        scrollListener = myScrollChangeListener
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

}
