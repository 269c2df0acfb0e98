/*
 * Holds a placeholder row that binds no data; only the layout is shown.
 */
package com.garrinia.features.operation.prehome.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
