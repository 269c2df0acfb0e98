/*
 * Binds a marketing insert card: its title, its content, an optional show-more button and a
 * colored background. bindMarketingInsert fills the texts and then calls applyGradient.
 * applyGradient takes each color from the insert's colors, or from a default color resource when
 * that color is null. It writes the border gradient and the background color into two layers of
 * the root view's layered background.
 */
package com.dornero.catalog.ui.adapter.products.viewholder

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornero.catalog.R
import com.dornero.catalog.databinding.ItemInsertBinding
import com.dornero.catalog.ui.adapter.products.CatalogItem
import com.dornero.catalog.ui.adapter.products.MarketingColors
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show

internal class MarketingInsertViewHolder(val binding: ItemInsertBinding) : RecyclerView.ViewHolder(binding.root) {

    internal fun bindMarketingInsert(marketingInsert: CatalogItem.MarketingInsertItem, onShowMoreClick: (CatalogItem.MarketingInsertItem) -> Unit) {
        binding.insertTitle.setText(marketingInsert.banner.title)
        binding.insertContent.setText(marketingInsert.banner.content)

        val redirectInsert = marketingInsert.banner.redirect
        // Without a redirect the button is hidden, so a recycled holder does not show the previous
        // insert's button.
        if (redirectInsert != null) {
            binding.insertShowMore.show()
            binding.insertShowMore.setText(redirectInsert.text)
            binding.insertShowMore.setOnClickListener {
                onShowMoreClick.invoke(marketingInsert)
            }
        } else {
            binding.insertShowMore.hide()
        }

        applyGradient(marketingInsert.banner.colors)
    }

    private fun applyGradient(marketingColors: MarketingColors) {

        val startColor = resolveColor(marketingColors.gradientFrom, R.color.pink)
        val endColor = resolveColor(marketingColors.gradientTo, R.color.default_end_color_marketing_insert)

        // mutate() gives this view its own drawable state, so recoloring does not change other
        // views that share the background resource. The cast needs the background to be a
        // LayerDrawable with rect_border and rect_background layers.
        val drawable = binding.rootViewAlias.background.mutate() as LayerDrawable

        (drawable.findDrawableByLayerId(R.id.rect_border) as GradientDrawable).setColors(intArrayOf(startColor, endColor))
        (drawable.findDrawableByLayerId(R.id.rect_background) as GradientDrawable).setColor(resolveColor(marketingColors.background, R.color.default_background_marketing_insert))

        binding.rootViewAlias.background = drawable
    }

    private fun resolveColor(color: Int?, defaultColorRes: Int): Int {
        return color ?: ContextCompat.getColor(itemView.context, defaultColorRes)
    }
}
