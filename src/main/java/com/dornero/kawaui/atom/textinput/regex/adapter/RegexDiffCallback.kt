/*
 * Tells ListAdapter how two RegexModel lists differ: items match by full data-class equality, and
 * any two RegexModel items count as having the same contents.
 */
package com.dornero.kawaui.atom.textinput.regex.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornero.kawaui.atom.textinput.regex.model.RegexModel

internal class RegexDiffCallback : DiffUtil.ItemCallback<RegexModel>() {

    override fun areItemsTheSame(oldItem: RegexModel, newItem: RegexModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: RegexModel, newItem: RegexModel) = oldItem::class == newItem::class
}
