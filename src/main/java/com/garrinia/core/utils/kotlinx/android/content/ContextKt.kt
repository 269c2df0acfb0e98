/*
 * Extensions on Context that read colours and drawables through the compat libraries, fetch typed
 * system services, check permissions and package features, and measure the display.
 * getColorFromAttr goes through resolveAttrResourceId, and displaySize reads from the
 * windowManager property. The rest each wrap one platform or compat call.
 */
@file:JvmName("ContextKt")

package com.garrinia.core.utils.kotlinx.android.content

import android.app.AlarmManager
import android.app.DownloadManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.telephony.TelephonyManager
import android.util.TypedValue
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

@ColorInt
fun Context.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Renamed on the JVM because the extension above already compiles to a static getColor(Context,
 * int), and two methods with that signature would clash.
 */
@JvmName("getColorOf")
@ColorInt
fun getColor(context: Context, @ColorRes id: Int): Int = context.getColor(id)

/**
 * The attribute must point to a colour resource, since only its resolved resource id is passed on.
 */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    return ContextCompat.getColor(this, resolveAttrResourceId(attr))
}

fun Context.getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Context.getAppCompatDrawable(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(this, id)

/**
 * Each service getter uses a non-null cast, so it throws rather than returning null when
 * getSystemService yields null.
 */
fun Context.getAlarmManager(): AlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

val Context.downloadManager: DownloadManager get() = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

val Context.telephonyManager: TelephonyManager get() = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

val Context.inputMethodManager: InputMethodManager get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

val Context.windowManager: WindowManager get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun Context.getJobScheduler(): JobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun Context.hasLocationFeature(): Boolean {
    return packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION)
}

fun Context.isLaunchablePackage(packageName: String): Boolean {
    return packageManager.getLaunchIntentForPackage(packageName) != null
}

val Context.displaySize: Point
    get() {
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

fun Context.resolveAttrResourceId(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // Passing true follows references to their final value; if the theme lacks the attribute,
    // resourceId keeps its default of 0.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.resourceId
}

fun Context.getNotificationManagerCompat(): NotificationManagerCompat = NotificationManagerCompat.from(this)
