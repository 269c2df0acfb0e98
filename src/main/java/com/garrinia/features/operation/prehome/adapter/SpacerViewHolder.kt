/*
 * Holds an empty spacer row; nothing is bound to it.
 */
package com.garrinia.features.operation.prehome.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)
