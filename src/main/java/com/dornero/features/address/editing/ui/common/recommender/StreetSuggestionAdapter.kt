/*
 * Binds street suggestions to popup rows, one row per item in the given order. Each row shows the
 * address on the first line and a city and region subtitle on the second. A tap reports that row's
 * item to the RecommendationPopupCallback.
 */
package com.dornero.features.address.editing.ui.common.recommender

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.address.abstraction.dto.recommender.StreetSuggestionItem
import com.garrinia.features.delivery.databinding.ItemStreetRecommendationBinding

internal class StreetSuggestionAdapter(
    private val items: List<StreetSuggestionItem>,
    private val callback: RecommendationPopupCallback
) : RecyclerView.Adapter<StreetSuggestionAdapter.SuggestionViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val suggestionItem = items[position]

        // The lambda captures the item at bind time, so a recycled holder reports the item it was
        // last bound to.
        holder.bind(suggestionItem) {
            callback.onStreetSuggestionSelected(suggestionItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        return SuggestionViewHolder(
            ItemStreetRecommendationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class SuggestionViewHolder(private val binding: ItemStreetRecommendationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(suggestionItem: StreetSuggestionItem, onItemClickCallback: () -> Unit) {
            with(binding) {
                suggestionLine1TextView.text = suggestionItem.address
                suggestionLine2TextView.text = buildSubtitle(suggestionItem)
                root.setOnClickListener { onItemClickCallback() }
            }
        }

        /**
         * Example: city Lyon and region Rhone give "Lyon, Rhone". A null city gives just the
         * region, and both null give an empty string.
         */
        private fun buildSubtitle(suggestionItem: StreetSuggestionItem): String {
            return StringBuilder("").apply {
                suggestionItem.city?.let { append("$it, ") }

                suggestionItem.region?.let { append(it) }
            }.toString()
        }
    }
}
