/*
 * Binds a list of RegexModel rules to rows in a RecyclerView: ListAdapter diffs each submitted
 * list with the injected item callback, builds rows through RegexViewHolder.create and hands each
 * item to bind.
 */
package com.dornero.kawaui.atom.textinput.regex.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dornero.kawaui.atom.textinput.regex.model.RegexModel
import com.dornero.kawaui.atom.textinput.regex.viewholder.RegexViewHolder

internal class RegexAdapter(
    diffCallback: DiffUtil.ItemCallback<RegexModel>
) : ListAdapter<RegexModel, RegexViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RegexViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegexViewHolder = RegexViewHolder.create(parent)
}
