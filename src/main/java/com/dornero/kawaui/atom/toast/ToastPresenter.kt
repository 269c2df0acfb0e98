package com.dornero.kawaui.atom.toast

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.dornero.kawaui.R

class ToastPresenter private constructor(
    val anchorView: View
) {

    /**
     * Each call builds a fresh PopupWindow, so overlapping calls show several toasts, each
     * dismissed on its own timer.
     */
    fun show(
        text: String,
        @DrawableRes drawableId: Int,
        @StyleRes animationRes: Int = R.style.ToastAnimation,
        xOffsets: Int = 0,
        yOffsets: Int = 0,
        delay: Long = DEFAULT_DELAY
    ) {
        val popupWindow = PopupWindow(anchorView.context).apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        val toastRootView = LayoutInflater.from(anchorView.context).inflate(R.layout.toast, null)
        toastRootView.findViewById<AppCompatImageView>(R.id.toast_drawable).apply { setImageDrawable(ContextCompat.getDrawable(anchorView.context, drawableId)) }
        toastRootView.findViewById<TextView>(R.id.toast_text).apply { setText(text) }
        popupWindow.animationStyle = animationRes
        popupWindow.contentView = toastRootView
        // Not touchable, so taps pass through the toast to the views beneath it.
        popupWindow.isTouchable = false

        // Removes the default frame for the PopupWindow.
        // Removing the default frame allows to not add an opaque layer with a size superior to the ToastView.
        // This way, if the ToastView is not placed in a specific ViewGroup parent, the layer of the PopupWindow
        // won't block interactions with the lower elements of the view hierarchy.
        popupWindow.setBackgroundDrawable(null)
        // Shown against the root view group rather than the anchor, so the offsets move it from
        // the screen-centered position.
        popupWindow.showAtLocation(
            ToastUtils.getRootViewGroup(anchorView),
            Gravity.CENTER,
            xOffsets,
            yOffsets
        )
        // The timer is posted on the toast's own view; with the default delay it closes after 2000
        // ms.
        toastRootView.postDelayed({ dismissWindow(popupWindow) }, delay)
    }

    /**
     * Uses the default animation, no offsets and the default delay.
     */
    fun showWithIcon(text: String, @DrawableRes drawableId: Int) {
        show(text, drawableId)
    }

    private fun dismissWindow(popupWindow: PopupWindow) {
        popupWindow.dismiss()
    }

    companion object {
        private const val DEFAULT_DELAY = 2000L

        @JvmStatic
        fun from(parent: View): ToastPresenter = ToastPresenter(parent)
    }
}
