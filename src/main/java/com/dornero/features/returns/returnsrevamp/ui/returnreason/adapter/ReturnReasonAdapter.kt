/*
 * Shows a list of return reasons in a RecyclerView, with two kinds of header row and clickable
 * reason rows. getItemViewType maps each subtype of the sealed item type to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in only the reason
 * rows, so headers stay as inflated. ListAdapter compares each list passed to submitList against
 * the last one using ReturnReasonDiffCallback and updates only the rows that changed. A click on a
 * reason row passes that row's presentation item to the constructor callback.
 */
package com.dornero.features.returns.returnsrevamp.ui.returnreason.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.common.viewholder.CommonViewHolder
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront.ReasonTypeFrontEmpty
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront.ReasonTypeFrontPlaceholder
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront.RevampReturnReasonTypeFrontPresentation
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show

class ReturnReasonAdapter(
    private val onReturnReasonClicked: (RevampReturnReasonTypeFrontPresentation) -> Unit
) : ListAdapter<RevampReturnReasonTypeFront, RecyclerView.ViewHolder>(ReturnReasonDiffCallback()) {

    // 0: problem header, 1: change of mind header, 2: reason item
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ReasonTypeFrontEmpty -> 0
        is RevampReturnReasonTypeFrontPresentation -> 2
        is ReasonTypeFrontPlaceholder -> 1
    }

    /**
     * Only a presentation item held by a ReasonViewHolder receives data. View type 2 reaches the
     * else branch of onCreateViewHolder, which makes that pairing hold. Headers have nothing to
     * bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reasonTypeFront = getItem(position)
        when (reasonTypeFront) {
            is RevampReturnReasonTypeFrontPresentation -> {
                when (holder) {
                    is ReasonViewHolder -> {
                        // Each of these is set on every bind, to visible or hidden, because a
                        // recycled holder keeps the state of the item it showed before. Setting
                        // them only when true would leave old check marks or separators on screen.
                        holder.setCheckImageVisible(reasonTypeFront.checked)
                        holder.setSeparatorVisible(reasonTypeFront.hasSeparator)
                        holder.setDescription(reasonTypeFront.description)
                        // The listener is replaced on each bind and captures this item. A click
                        // therefore reports the item bound now, not the first item the holder
                        // showed.
                        holder.setOnReasonClickListener { onReturnReasonClicked(reasonTypeFront) }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Types 0 and 1 give static header layouts in a CommonViewHolder. Any other value, including
     * 2, gives a reason row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> CommonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_revamp_return_reason_header_problem, parent, false)
        )
        1 -> CommonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_revamp_return_reason_header_change_of_mind, parent, false)
        )
        else -> ReasonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_revamp_return_reason_item, parent, false)
        )
    }

    inner class ReasonViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each view is looked up once, on first access. LazyThreadSafetyMode.NONE skips locking,
         * so these views must be read from one thread only, which is how RecyclerView binds on the
         * main thread.
         */
        private val reasonTextView: TextView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<TextView>(R.id.reasonTextView) }
        private val checkImageView: ImageView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<ImageView>(R.id.checkImageView) }
        private val separator: View by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<View>(R.id.separator) }

        fun setDescription(description: String) {
            reasonTextView.text = description
        }

        fun setCheckImageVisible(visible: Boolean) {
            if (visible) checkImageView.show() else checkImageView.hide()
        }

        fun setSeparatorVisible(visible: Boolean) {
            if (visible) separator.show() else separator.hide()
        }

        fun setOnReasonClickListener(onReturnReasonClicked: () -> Unit) {
            itemView.setOnClickListener { onReturnReasonClicked() }
        }
    }
}
