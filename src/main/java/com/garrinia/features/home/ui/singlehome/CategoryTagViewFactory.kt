/*
 * Builds one clickable tag TextView per banner of a tag category module, in banner order, each
 * inflated from a layout, labelled from the banner's HTML name and given a caller-chosen view id.
 */
package com.garrinia.features.home.ui.singlehome

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.features.home.presentation.model.TagCategoryBannerView
import com.garrinia.features.home.presentation.model.TagCategoryModuleView
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.listener.CategoryClickListener

class CategoryTagViewFactory(private val context: Context) {

    /**
     * viewIds is read by banner index, so it needs at least as many entries as there are banners,
     * or the lookup throws.
     */
    fun createTagViews(categoryModule: TagCategoryModuleView, listener: CategoryClickListener, viewIds: List<Int>) = categoryModule.banners
            .mapIndexed { index, banner ->
                createTagView(banner, categoryModule, listener, id = viewIds[index])
            }

    private fun createTagView(categoryBanner: TagCategoryBannerView, categoryModule: TagCategoryModuleView, listener: CategoryClickListener, @IdRes id: Int): View =
            (View.inflate(context, R.layout.view_category_tag, null) as TextView).apply {
                // Trimming drops whitespace left at the ends after the HTML is parsed, so it does
                // not widen the tag.
                text = AndroidUtils.fromHtml(categoryBanner.name).trim()
                setOnClickListener { listener.onCategoryClick(categoryBanner, categoryModule) }
                this.id = id
            }
}
