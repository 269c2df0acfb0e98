/*
 * Adds a ViewPager2 extension that registers one page-change callback. onSelected runs on each
 * selection, and the optional onSettled runs each time scrolling returns to idle, with the last
 * selected position.
 */
package com.garrinia.features.viewer.view

import androidx.viewpager2.widget.ViewPager2

inline fun ViewPager2.registerPageListener(crossinline onSelected: (Int) -> Unit, noinline onSettled: ((Int) -> Unit)? = null) {
    // Starts at the current item, so a settle before any selection reports the page shown.
    var prevPosition = currentItem
    registerOnPageChangeCallback(
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                onSelected.invoke(position)
                prevPosition = position
            }

            override fun onPageScrollStateChanged(scrollState: Int) {
                if (scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    // This runs on every transition to idle, so a drag that snaps back to the same
                    // page reports that page again.
                    onSettled?.invoke(prevPosition)
                }
            }
        }
    )
}
