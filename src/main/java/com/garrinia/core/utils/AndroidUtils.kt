package com.garrinia.core.utils

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.ValueCallback
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

class AndroidUtils {

    companion object {

        @JvmStatic
        fun fromHtml(html: String?): Spanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html.orEmpty())
            }

        @JvmStatic
        @ColorInt
        fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

        /** Size of the whole display in pixels. */
        @JvmStatic
        fun getScreenSize(context: Context): Point {
            val size = Point()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getSize(size)
            return size
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun isActivityAlive(activity: Activity?): Boolean =
            activity != null && !activity.isFinishing && !activity.isDestroyed

        @JvmStatic
        fun removeGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener, view: View) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }

        /** Clears every cookie; the callback tells whether any was removed. */
        @JvmStatic
        fun removeAllCookies2(context: Context?, callback: ValueCallback<Boolean>) {
            CookieManager.getInstance().removeAllCookies(callback)
        }

        /** Starts the stack's activities; without animation when [noAnimation] is set. */
        @JvmStatic
        fun startTaskStack(context: Context, taskStackBuilder: TaskStackBuilder, noAnimation: Boolean) {
            val options = if (noAnimation) ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle() else null
            taskStackBuilder.startActivities(options)
        }

        @JvmStatic
        fun wrapResources(resources: Resources): Resources =
            @Suppress("DEPRECATION")
            Resources(resources.assets, resources.displayMetrics, resources.configuration)

        @JvmStatic
        fun setStatusBarColor2(activity: Activity?, @ColorInt color: Int) {
            StatusBarUtils.setStatusBarColor2(activity, color)
        }
    }

    object StatusBarUtils {

        @JvmStatic
        fun setStatusBarColor(activity: Activity?, @ColorInt color: Int) {
            activity?.window?.statusBarColor = color
        }

        @JvmStatic
        fun setStatusBarColor2(activity: Activity?, @ColorInt color: Int) {
            setStatusBarColor(activity, color)
        }
    }
}
