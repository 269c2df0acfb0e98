/*
 * Binds one child row, either a sub-catalog with an optional image and a title, or a show-all
 * entry with fixed text and no image, and then applies the selected look. Clicks report the bound
 * item to the listener that the adapter sets when it creates the holder.
 */
package com.dornero.flashsales.home.ui.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornero.flashsales.home.R
import com.dornero.flashsales.home.databinding.ItemSubCatalogBinding
import com.dornero.flashsales.home.presentation.HomeListItem
import com.dornero.kawaui.utils.resolveThemeAttrData
import com.dornero.kawaui.utils.resolveThemeDrawable
import com.dornero.vpcore.imageloader.loadIntoViewWithListener
import com.garrinia.core.utils.kotlinx.android.view.gone
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.utils.ResourceStrings

internal class SubCatalogViewHolder(private val binding: ItemSubCatalogBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var listener: OnSubCatalogClickListener? = null

    /**
     * Each kind of row sets its own text, image visibility and click handler, because a recycled
     * holder may last have shown the other kind.
     */
    fun bind(subCatalogItem: HomeListItem, isSelected: Boolean) {
        if (subCatalogItem is HomeListItem.SubCatalogItem) {
            bindSubCatalog(subCatalogItem)
        } else if (subCatalogItem is HomeListItem.ShowAllProductsItem) {
            bindShowAll(subCatalogItem)
        }
        setSelectedState(isSelected)
    }

    private fun bindShowAll(item: HomeListItem.ShowAllProductsItem) {
        // Show-all rows never display the image.
        binding.subCatalogImage.gone()
        binding.subCatalogTitle.text = ResourceStrings.getStringById(
            R.string.mobile_sales_catalog_button_all_products,
            itemView.context
        )

        itemView.setOnClickListener {
            listener?.onSubCatalogClick(item)
        }
    }


    private fun bindSubCatalog(
        item: HomeListItem.SubCatalogItem,
    ) {
        // The image is shown and loaded only when imageUrl is non-null; otherwise it is hidden, so
        // a recycled row drops the previous image.
        item.imageUrl?.let {
            binding.subCatalogImage.show()
            binding.subCatalogImage.loadIntoViewWithListener(it)
        } ?: run {
            binding.subCatalogImage.hide()
        }
        binding.subCatalogTitle.text = item.subCatalogTitle

        itemView.setOnClickListener {
            listener?.onSubCatalogClick(item)
        }
    }

    fun setSelectedState(selected: Boolean) {
        if (selected) {
            // If the theme gives no imageBorder drawable, the background keeps its current value.
            // On a recycled view that may be the white background set by an unselected bind.
            val border = itemView.context?.resolveThemeDrawable(R.attr.imageBorder)
            if (border != null) {
                binding.subCatalogImage.background = border
            }

            binding.subCatalogTitle.setTextColor(
                itemView.context.resolveThemeAttrData(R.attr.colorPrimary)
            )
        } else {
            // Unselected rows reset the image background to white, which also replaces any border
            // drawable set by an earlier selected bind.
            binding.subCatalogImage.setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.white)
            )
            binding.subCatalogTitle.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.gray_dark)
            )
        }
    }

    fun setListener(listener: OnSubCatalogClickListener) {
        this.listener = listener
    }
}
