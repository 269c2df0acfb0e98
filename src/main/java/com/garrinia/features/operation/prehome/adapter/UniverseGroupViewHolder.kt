/*
 * Draws a top-level universe row from a ParentElement. The label shows the universe name, and the
 * text color, background and arrow icon reflect the expanded and selected flags.
 */
package com.garrinia.features.operation.prehome.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.garrinia.R
import com.garrinia.core.utils.kotlinx.android.content.res.isTabletLandscape
import com.garrinia.core.utils.kotlinx.android.support.widget.getColor
import com.garrinia.features.operation.prehome.adapter.element.ParentElement

internal class UniverseGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val groupLabel by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.universe_group_lbl) }
    val arrowImage by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<ImageView>(R.id.universe_arrow_img) }

    fun bind(element: ParentElement) {
        groupLabel.text = element.universe.name
        // The row is highlighted (theme primary text on white_gray) when expanded, or when
        // selected on a tablet in landscape; otherwise it is dark_gray text on white. For example,
        // a selected but collapsed row on a phone is not highlighted.
        if (element.isExpanded || (element.isSelected && itemView.context.resources.isTabletLandscape)) {
            groupLabel.setTextColor(itemView.context.getThemePrimaryColor())
            itemView.setBackgroundColor(this.getColor(R.color.white_gray))
        } else {
            groupLabel.setTextColor(this.getColor(R.color.dark_gray))
            itemView.setBackgroundColor(this.getColor(R.color.white))
        }
        // The arrow points down only while expanded, and right otherwise.
        val imageRes = if (element.isExpanded) R.drawable.ic_rafter_down else R.drawable.ic_rafter_right
        arrowImage.setImageResource(imageRes)
    }
}
