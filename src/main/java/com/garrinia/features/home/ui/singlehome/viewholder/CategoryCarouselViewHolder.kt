/*
 * Shows a titled horizontal carousel of categories. The holder sets up the inner RecyclerView
 * once, with a CategoryAdapter and a spacing decoration. Each bind then sets the title, the side
 * padding and the adapter's data. Side padding depends on whether the device is a tablet, and
 * clipping to padding is on only for tablets, so on phones items scroll into the padded area.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet
import com.garrinia.features.home.presentation.model.CarouselCategoryModuleView
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.adapter.CategoryAdapter
import com.garrinia.features.home.ui.singlehome.listener.CategoryClickListener
import com.garrinia.utils.TextSpanUtils

internal class CategoryCarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The adapter and decoration are attached once here; bind and the decoration both cast the
     * adapter back to CategoryAdapter, so swapping in another adapter type would make those casts
     * fail.
     */
    private val carousel: RecyclerView = view.findViewById<RecyclerView>(R.id.categories_carousel).apply {
        setHasFixedSize(true)
        val inflater = LayoutInflater.from(context)
        adapter = CategoryAdapter(inflater)
        addItemDecoration(CategoryCarouselSpacingDecoration(context))
    }

    private val isTablet = itemView.context.resources.isTablet
    private val titleView: TextView = view.findViewById(R.id.categories_title)
    /**
     * Must stay declared after isTablet because calculatePadding reads it; in the other order
     * isTablet would still be false while this initializer runs.
     */
    private val horizontalPadding = calculatePadding(itemView.context)

    fun bind(categoryModule: CarouselCategoryModuleView, listener: CategoryClickListener) {
        titleView.text = categoryModule.displayName
        carousel.setPadding(horizontalPadding, carousel.paddingTop, horizontalPadding, carousel.paddingBottom)
        carousel.clipToPadding = isTablet
        (carousel.adapter as CategoryAdapter).updateCategories(categoryModule) {
            listener.onCategoryClick(it, categoryModule)
        }
    }

    private fun calculatePadding(context: Context) = when {
        isTablet -> {
            TextSpanUtils.getOperationListMargin(context) +
                context.resources.getDimensionPixelSize(R.dimen.module_item_default_padding)
        }
        else -> context.resources.getDimensionPixelSize(R.dimen.margin_xxlarge)
    }

    private class CategoryCarouselSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val spacing = ResourceUtils.getPixelSize(context, 12)

        /**
         * Adds spacing only to the right of each item except the last, so the last item ends flush
         * with the carousel's padding.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter as CategoryAdapter
            val isLast = adapter.isLastPosition(position)

            outRect.left = 0
            outRect.right = if (isLast) 0 else spacing
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
