/*
 * Lists sort labels with one highlighted row. The selected position gets the primary theme colour
 * and a tick, and the other rows are dark gray with no icon. A tap moves the selection, redraws
 * every row, then passes the position to the listener.
 */
package com.garrinia.ui.common.sortdialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.garrinia.core.utils.kotlinx.android.content.getAppCompatDrawable
import com.garrinia.ui.common.R

internal class SortMethodAdapter constructor(
    val listener: (index: Int) -> Unit,
    private val labels: List<CharSequence>,
    private var selectedPosition: Int
) : RecyclerView.Adapter<SortViewHolder>() {

    override fun getItemCount(): Int = labels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder = LayoutInflater.from(parent.context)
        .inflate(R.layout.sort_dialog_item, parent, false)
        .let(::SortViewHolder)

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        if (position == selectedPosition) {
            holder.bindSelected()
        } else {
            holder.bindUnselected()
        }
        holder.itemView.setOnClickListener {
            // Set before the redraw, so the tapped row binds as selected and the old one as
            // unselected.
            selectedPosition = position
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
            listener(position)
        }
        holder.labelView?.text = labels[position]
    }

    private fun SortViewHolder.bindUnselected() {
        labelView?.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_gray))
        // Clears any tick left on a recycled view that last showed the selected row.
        labelView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun SortViewHolder.bindSelected() {
        labelView?.setTextColor(itemView.context.getThemePrimaryColor())
        labelView?.setCompoundDrawablesWithIntrinsicBounds(null, null, itemView.context.getCheckDrawable(), null)
    }

    /**
     * Tinted with the primary theme colour; if the drawable can't be loaded, the selected row
     * shows no tick.
     */
    private fun Context.getCheckDrawable(): Drawable? = getAppCompatDrawable(R.drawable.ic_tick)?.let {
        DrawableCompat.setTint(it, this.getThemePrimaryColor())
        it
    }
}
