/*
 * Renders the last-page footer of a paginated module: a text, a colour, a progress bar that fills
 * to 100, and bold pagination text. onBindViewHolder turns a LastPagePaginatedModuleFooterView
 * into a LastPagePaginatedModuleFooterState through createFooterState. That method loads the bold
 * font and passes it to createSpannable. The optional clickListener is not attached to any view
 * here. Instead, it is called with the module id from the progress bar's animation-end callback.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.TypefaceSpan
import com.garrinia.features.home.presentation.model.PaginatedModuleFooterView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.ListItemHelper
import com.garrinia.features.home.ui.singlehome.misc.OperationColors
import com.garrinia.features.home.ui.singlehome.viewholder.LastPageFooterViewHolder
import com.garrinia.features.home.ui.singlehome.viewholder.LastPagePaginatedModuleFooterUiView
import com.garrinia.features.home.ui.singlehome.viewholder.ProgressBarUiView

/**
 * May be null, in which case the end of the progress animation triggers nothing.
 */
class LastPageFooterDelegate(
    private val clickListener: ((moduleId: Long) -> Unit)?,
) : AdapterDelegate<DisplayableItem> {

    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean {
        return newItem == oldItem
    }

    override fun getItemViewType(): Int {
        return HomeModuleType.LAST_PAGE_PAGINATED_MODULE_FOOTER.layoutRes
    }

    override fun isForViewType(item: DisplayableItem): Boolean {
        return item is PaginatedModuleFooterView.LastPagePaginatedModuleFooterView
    }

    /**
     * The item parameter is named module here, and the cast relies on isForViewType having
     * accepted it.
     */
    override fun onBindViewHolder(module: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        val footerState = createFooterState(context, module as PaginatedModuleFooterView.LastPagePaginatedModuleFooterView)
        (holder as LastPageFooterViewHolder).bind(footerState)
        ListItemHelper.setFullSpan(holder.itemView, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup): LastPageFooterViewHolder {
        val lastPageFooterViewHolder = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_last_page_paginated_module_footer, parent, false)
        return LastPageFooterViewHolder(lastPageFooterViewHolder)
    }

    fun createFooterState(
        context: Context,
        module: PaginatedModuleFooterView.LastPagePaginatedModuleFooterView
    ): LastPagePaginatedModuleFooterUiView.LastPagePaginatedModuleFooterState {
        // getFont returns a nullable Typeface, and createSpannable leaves the text unstyled when
        // it is null.
        val typeface = ResourcesCompat.getFont(context, R.font.vpsansnext_bold)
        // The bar always ends at 100: with previousProgress 60 it runs from 60 to 100, and it
        // animates only when animateProgressTransition is set. Only the first part of the current
        // step's text is used, unlike the default footer, which also appends the second part.
        return LastPagePaginatedModuleFooterUiView.LastPagePaginatedModuleFooterState(
            noMoreSalesText = module.currentProgressStep.lastPageText,
            footerColor = OperationColors.getOperationColor(module.backgroundColor, context, R.color.white),
            progressState = ProgressBarUiView.ProgressBarState(
                oldProgress = module.previousProgress,
                newProgress = 100,
                animate = module.animateProgressTransition,
                animationEndListener = {
                    clickListener?.invoke(module.id)
                }
            ),
            paginationText = createSpannable(
                module.currentProgressStep.firstPartText,
                typeface
            ),
        )
    }

    /**
     * Applies one TypefaceSpan over the whole string, from index 0 to its length, or no span at
     * all when typeface is null.
     */
    fun createSpannable(paginationText: String, typeface: Typeface?): Spannable =
        SpannableString(paginationText).apply {
            if (typeface != null) {
                setSpan(
                    TypefaceSpan(typeface),
                    0,
                    paginationText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
}
