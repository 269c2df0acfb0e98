/*
 * Renders a marketing insert row in the catalog list. bind copies the title, content and
 * call-to-action text from the UI model, tints the layered background drawable, and wires the
 * call-to-action button. The click path uses the separate insert model, which carries the redirect
 * URL and list position, and passes them to the adapter listener.
 */
package com.garrinia.features.catalog.adapter.holder

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.R
import com.garrinia.databinding.CatalogInsertItemBinding
import com.garrinia.features.catalog.adapter.ProductCatalogListAdapter.ProductCatalogAdapterListener
import com.garrinia.features.catalog.marketinginsert.MarketingInsertModel
import com.garrinia.features.catalog.marketinginsert.MarketingInsertUiModel

class MarketingInsertViewHolder(val binding: CatalogInsertItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(marketingInsertUiModel: MarketingInsertUiModel, marketingInsertModel: MarketingInsertModel?, listener: ProductCatalogAdapterListener?) {
        binding.run {
            titleInsertCatalog.text = marketingInsertUiModel.title
            contentInsertCatalog.text = marketingInsertUiModel.content
            ctaInsertCatalog.text = marketingInsertUiModel.ctaText
            applyGradient(marketingInsertUiModel)
            // The click listener is replaced on every bind, so a recycled row reports the insert
            // model and listener of its current binding.
            ctaInsertCatalog.setOnClickListener { v: View -> onCtaClick(marketingInsertModel, listener, v) }
            // A null or empty call-to-action text hides the button entirely, so it cannot be
            // clicked.
            ctaInsertCatalog.visibility = if (marketingInsertUiModel.ctaText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The background color is force-unwrapped; the gradient is applied only when both gradient
     * colors are set, as the mapper leaves both gradient colors null when the insert has no gradient.
     */
    private fun applyGradient(uiModel: MarketingInsertUiModel) {
        val fromColor = uiModel.fromColor
        val toColor = uiModel.toColor
        // The casts require the layout background to be a layer list containing GradientDrawable
        // layers with the ids rect_border and rect_background; any other drawable type throws
        // ClassCastException.
        val rectBorder = binding.layout.background as LayerDrawable
        val borderShape = rectBorder.findDrawableByLayerId(R.id.rect_border) as GradientDrawable
        // With only one gradient color set, the border keeps whatever colors it already had.
        if (fromColor != null && toColor != null) {
            borderShape.colors = intArrayOf(
                fromColor,
                toColor
            )
        }
        val backgroundShape = rectBorder.findDrawableByLayerId(R.id.rect_background) as GradientDrawable
        // A null background color throws NullPointerException here; models built by
        // MarketingInsertMapper.toUiModel always carry one.
        backgroundShape.setColor(uiModel.backgroundColor!!)
        binding.layout.background = rectBorder
    }

    companion object {
        /**
         * Clicks are ignored when the insert model or its redirect URL is null; otherwise the URL
         * and position go to the listener, if there is one.
         */
        private fun onCtaClick(marketingInsertModel: MarketingInsertModel?, listener: ProductCatalogAdapterListener?, view: View) {
            if (marketingInsertModel != null) {
                val url = marketingInsertModel.redirectUrl
                if (url != null) {
                    listener?.onMarketingInsertClicked(url, marketingInsertModel.position)
                }
            }
        }
    }
}
