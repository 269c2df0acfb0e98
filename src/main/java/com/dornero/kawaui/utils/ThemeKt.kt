/*
 * Reads values from the context's theme: either the raw data of attributes such as colors, or the
 * resource id a reference attribute points to, which resolveThemeDrawable then loads.
 */
@file:JvmName("ThemeKt")

package com.dornero.kawaui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

import com.dornero.kawaui.R

/**
 * Read the [android.util.TypedValue.data] field of a [androidx.annotation.AttrRes]
 */
fun Context.resolveThemeAttrData(@AttrRes attr: Int): Int {
    val value = TypedValue()
    // Passing true follows references, so data holds the final value; an unresolved attribute
    // leaves the fresh TypedValue's 0.
    theme.resolveAttribute(attr, value, true)
    return value.data
}

/**
 * Fetch a drawable from a theme attribute
 */
fun Context.resolveThemeDrawable(@AttrRes attr: Int): Drawable? {
    return resolveThemeAttrResourceId(attr).let { ContextCompat.getDrawable(this, it) }
}

fun Context.getThemePrimaryColor(): Int {
    return this.resolveThemeAttrData(R.attr.colorPrimary)
}

fun Context.resolveThemeAttrResourceId(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}

/**
 * Gives the same result as resolveThemeAttrResourceId.
 */
fun Context.getThemeAttrResourceId(@AttrRes attr: Int): Int {
    return resolveThemeAttrResourceId(attr)
}
