@file:JvmName("ThemeResourcesKt")

package com.garrinia.vpcore.theme.res

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.dornero.kawaui.utils.resolveThemeAttrData
import com.dornero.kawaui.utils.resolveThemeAttrResourceId

/**
 * The App Logo [DrawableRes] resource id.
 *
 * @return the [DrawableRes] resource id.
 */
@DrawableRes
fun Context.getAppLogo() = resolveThemeAttrResourceId(R.attr.appLogo)

/**
 * The Placeholder [DrawableRes] resource id.
 *
 * @return the [DrawableRes] resource id.
 */
@DrawableRes
fun Context.placeHolder() = resolveThemeAttrResourceId(R.attr.placeholder)

/**
 * The Notification Color Resource [ColorInt]
 *
 * @return the Notification Color Resource [ColorInt]
 */
@ColorInt
fun Context.vpColorNotification() = resolveThemeAttrData(R.attr.vpColorNotification)

/**
 * The Notification Icon Resource [DrawableRes]
 *
 * @return the Notification Icon Resource [DrawableRes]
 */
@DrawableRes
fun Context.vpNotificationIcon() = resolveThemeAttrResourceId(R.attr.vpNotificationIcon)
