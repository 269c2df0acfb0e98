/*
 * Blends the app bar, toolbar icons, cart views, tabs and status bar between two looks: a
 * transparent one with white content and an opaque white one with dark and primary-colored
 * content. A 0 to 255 value animator feeds applyProgress on each frame. start runs toward opaque
 * and reverse runs back, while show and hide jump straight to either end.
 */
package com.garrinia.features.home.ui.mainhome

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.Menu
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.garrinia.core.utils.StatusBarStyler
import com.garrinia.core.utils.kotlinx.android.content.getColorFromAttr
import com.garrinia.core.utils.kotlinx.android.view.setTint
import com.garrinia.features.home.ui.R
import com.garrinia.ui.cart.CartTimer
import com.garrinia.viewmodel.managers.CartToolbarViews
import java.util.concurrent.TimeUnit

internal class HomeToolbarAnimator(
    val activity: Activity, private val cartMenuItemAnimator: CartToolbarViews,
    val toolbar: Toolbar, val homeTabs: TabLayout, val toolbarShadow: View, val appBar: AppBarLayout
) {
    private val transparentWhiteColor = ContextCompat.getColor(activity, R.color.transparent_white)
    private val whiteColor = ContextCompat.getColor(activity, R.color.white)
    private val whiteIconColor = ContextCompat.getColor(activity, R.color.white)
    private val primaryColor = activity.getColorFromAttr(R.attr.colorPrimary)
    private val whiteTextColor = ContextCompat.getColor(activity, R.color.white)
    private val darkGrayColor = ContextCompat.getColor(activity, R.color.dark_gray)
    private val statusBarColorSetter = StatusBarStyler()

    /**
     * Each direction takes 150 ms, and 255 is the fully opaque end.
     */
    private val animator = ValueAnimator.ofInt(0, 255).apply {
        duration = 150L

        addUpdateListener(::updateFromAnimator)
    }

    private fun updateFromAnimator(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue as Int

        applyProgress(animatedValue)
    }

    private val argbEvaluator = ArgbEvaluator()

    fun start() {
        animator.start()
    }

    fun reverse() {
        animator.reverse()
    }

    fun show() = applyProgress(255)

    fun hide() = applyProgress(0)

    private fun applyProgress(alpha: Int) {
        // 0 gives the transparent colors and 255 the white ones; for example, 51 gives progress
        // 0.2, a blend one fifth of the way toward each end color.
        val progress = alpha / 255f
        val backgroundColor = argbEvaluator.evaluate(progress, transparentWhiteColor, whiteColor) as Int
        val toolbarColor = argbEvaluator.evaluate(progress, whiteTextColor, darkGrayColor) as Int
        val tintColor = argbEvaluator.evaluate(progress, whiteIconColor, primaryColor) as Int

        appBar.setBackgroundColor(backgroundColor)

        toolbar.navigationIcon?.setTint(toolbarColor)

        toolbarShadow.alpha = progress

        // The timer text is recolored only while at least five whole minutes remain: 300 seconds
        // converts to 5 and qualifies, 299 converts to 4 and does not, and a null value is
        // skipped.
        if (CartTimer.CartTimerState.remainingSecondsLiveData.value?.let {
                TimeUnit.SECONDS.toMinutes(it) >= 5L
            } == true) {
            cartMenuItemAnimator.setTimerTextColor(toolbarColor)
        }

        cartMenuItemAnimator.setIconColor(toolbarColor)

        toolbar.menu.tintMenuIcons(toolbarColor)

        // Unselected labels take the toolbar color, while the selected label and the indicator
        // take the tint.
        homeTabs.setTabTextColors(toolbarColor, tintColor)
        homeTabs.setSelectedTabIndicatorColor(tintColor)

        statusBarColorSetter.applyStatusBarStyleIfSupported(activity, backgroundColor)
    }

    private fun Menu.tintMenuIcons(@ColorInt tintColor: Int) {
        for (i in 0 until size()) {
            val menuItem = getItem(i)

            menuItem?.icon?.setTint(tintColor)
        }
    }
}
