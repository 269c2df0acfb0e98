/*
 * Extensions on RecyclerView.ViewHolder that read resources through the item view's context and
 * report clicks by adapter position.
 */
package com.garrinia.core.utils.kotlinx.android.support.widget

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(itemView.context, id)
}

fun RecyclerView.ViewHolder.getDrawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(itemView.context, id)
}

fun RecyclerView.ViewHolder.setOnItemClickListener(listener: (position: Int) -> Unit) {
    itemView.setOnClickListener { v ->
        if (adapterPosition != RecyclerView.NO_POSITION) {
            // The position is read at click time, and clicks while it is NO_POSITION are dropped.
            listener.invoke(adapterPosition)
        }
    }
}
