/*
 * Shows a list of string resource ids as rows in a RecyclerView, one inflated item binding per
 * row. Assigning `items` replaces the whole list and redraws every row, and each bound position
 * indexes straight into that list.
 */
package com.dornero.features.returns.returnsrevamp.ui.termsandconditions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.databinding.TermsAndConditionsItemBinding

class TermsAndConditionsAdapter : RecyclerView.Adapter<TermsAndConditionsAdapter.TermsViewHolder>() {
    /**
     * A new list makes every row rebind through notifyDataSetChanged, so there is no per-item
     * diffing. An empty list gives zero rows.
     */
    var items: List<Int> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TermsViewHolder, position: Int) {
        holder.bindText(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsViewHolder {
        // Passes false for attachToParent because RecyclerView attaches the row view itself.
        val binding = TermsAndConditionsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TermsViewHolder(binding)
    }

    inner class TermsViewHolder(val binding: TermsAndConditionsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * `res` must be a string resource id, and it is passed unchanged to the item's text view.
         */
        fun bindText(@StringRes res: Int) {
            binding.text.setTranslatableRes(res)
        }
    }
}
