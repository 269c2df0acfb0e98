/*
 * Plain RecyclerView holder that wraps an item view and adds no behavior.
 */
package com.garrinia.features.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
