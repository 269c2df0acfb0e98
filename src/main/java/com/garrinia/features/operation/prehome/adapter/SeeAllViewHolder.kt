/*
 * Holds a see-all row and exposes its label view, found lazily on first access, for code outside
 * the holder.
 */
package com.garrinia.features.operation.prehome.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.R

internal class SeeAllViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val seeAllView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<View>(R.id.universe_see_all_lbl) }
}
