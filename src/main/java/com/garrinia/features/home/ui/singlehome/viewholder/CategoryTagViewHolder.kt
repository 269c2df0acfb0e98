/*
 * Lays out category tags as chip rows inside a ConstraintLayout below a divider. The holder
 * remembers how many children the layout had at inflation. When a bind brings a changed tag list,
 * it removes only the chips added after those children, creates new chip views with fresh ids, and
 * hands the ids in rows of spanCount to ChipChainLayouter, which builds the constraints.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.garrinia.features.home.presentation.model.TagCategoryBannerView
import com.garrinia.features.home.presentation.model.TagCategoryModuleView
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.ChipChainLayouter
import com.garrinia.features.home.ui.singlehome.CategoryTagViewFactory
import com.garrinia.features.home.ui.singlehome.listener.CategoryClickListener

class CategoryTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tagLayout: ConstraintLayout = view.findViewById(R.id.categories_tag_layout)
    private val titleView: TextView = view.findViewById(R.id.categories_tag_title)
    private val dividerView: View = view.findViewById(R.id.categories_tag_divider)
    private val spanCount = itemView.context.resources.getInteger(R.integer.tag_category_module_span_count)
    private val tagViewFactory = CategoryTagViewFactory(itemView.context)
    private val itemMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.tag_category_module_item_margin)
    private val tagLayoutHelper = ChipChainLayouter(
        anchorTopId = dividerView.id,
        spacing = itemMargin,
        constraintLayout = tagLayout,
        context = itemView.context
    )
    /**
     * Children present at inflation are never removed; any child past this count is treated as a
     * chip from an earlier bind.
     */
    private val initialChildCount = tagLayout.childCount
    private var currentTags: List<TagCategoryBannerView> = emptyList()

    fun bind(categoryModule: TagCategoryModuleView, listener: CategoryClickListener) {
        titleView.text = categoryModule.displayName

        // An equal list skips the rebuild, but the title is still updated above; the check uses
        // the list's equals, so an equal list from a new module object also skips.
        if (categoryModule.banners == currentTags) {
            return
        }
        currentTags = categoryModule.banners
        // remove all chips if changed
        if (tagLayout.childCount > initialChildCount) {
            tagLayout.removeViews(initialChildCount, tagLayout.childCount - initialChildCount)
        }

        // Fresh ids are generated on every rebuild, one per banner, and the same list goes to both
        // the factory and the chunked chain.
        val ids = generateViewIds(categoryModule.banners)
        tagViewFactory.createTagViews(categoryModule, listener, ids).forEach {
            tagLayout.addView(it, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // The ids go row by row. For example, 7 tags with spanCount 3 give rows [a,b,c], [d,e,f],
        // [g]; the first row is chained and each later one lines up under the row above.
        tagLayoutHelper.applyChunkedChain(
            ids.chunked(spanCount)
                .map { it.toIntArray() }
        )
    }

    private fun generateViewIds(list: List<TagCategoryBannerView>): List<Int> {
        return List(list.size) { View.generateViewId() }
    }
}
