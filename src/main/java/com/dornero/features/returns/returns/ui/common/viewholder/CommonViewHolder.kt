package com.dornero.features.returns.returns.ui.common.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Plain view holder wrapping the given view.
 */
internal class CommonViewHolder(view: View) : RecyclerView.ViewHolder(view)
