/*
 * Builds short, centered toasts from an inflated custom layout. The text variant first calls the
 * layout builder, then puts the string that ResourceStrings resolves for textId into the layout's
 * toast_text view.
 */
package com.garrinia.marketplace.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.garrinia.marketplace.R
import com.garrinia.utils.ResourceStrings

fun createToastWithLayout(context: Context, layoutId: Int): Toast {
    val toast = Toast(context)
    // The view is inflated with no parent, so no container is used to resolve the root's layout
    // params.
    val view = LayoutInflater.from(context).inflate(layoutId, null)
    toast.view = view
    toast.duration = Toast.LENGTH_SHORT
    toast.setGravity(Gravity.CENTER, 0, 0)
    return toast
}

fun createToastWithText(context: Context, layoutId: Int, textId: Int): Toast {
    return createToastWithLayout(context, layoutId).apply {
        // The !! relies on createToastWithLayout always setting a view. A layout without
        // toast_text is left unchanged.
        view!!.let { view ->
            view.findViewById<TextView>(R.id.toast_text)?.let {
                it.text = ResourceStrings.getStringById(textId, context)
            }
        }
    }
}
