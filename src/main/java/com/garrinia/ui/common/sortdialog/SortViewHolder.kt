/*
 * Holds a sort row's label view, which is null when the inflated layout lacks that id.
 */
package com.garrinia.ui.common.sortdialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.ui.common.R

internal class SortViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val labelView: TextView? = itemView.findViewById(R.id.sort_option_label)
}
