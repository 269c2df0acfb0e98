/*
 * Renders the footer of a paginated module that can still load more: a strip of banners, an expand
 * button, a progress bar and a two-part text whose first part is bold. onBindViewHolder casts the
 * item to DefaultPaginatedModuleFooterView and binds the FooterState that createFooterState
 * assembles from createBannerState, createProgressState and createSpannable. Two callbacks carry
 * the module id out. clickListener runs when the footer state's listener fires, and the optional
 * loadMoreListener runs when the progress animation ends.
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
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.PaginatedModuleFooterView
import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.ListItemHelper
import com.garrinia.features.home.ui.singlehome.misc.OperationColors
import com.garrinia.features.home.ui.singlehome.viewholder.BannerSize
import com.garrinia.features.home.ui.singlehome.viewholder.BannerUiView
import com.garrinia.features.home.ui.singlehome.viewholder.createBannerModel
import com.garrinia.features.home.ui.singlehome.viewholder.DefaultPaginatedModuleFooterUiView
import com.garrinia.features.home.ui.singlehome.viewholder.PaginatedFooterViewHolder
import com.garrinia.features.home.ui.singlehome.viewholder.ProgressBarUiView

/**
 * clickListener is required, while loadMoreListener may be null, which makes the end of the
 * animation do nothing.
 */
class PaginatedFooterDelegate(
    private val clickListener: (moduleId: Long) -> Unit,
    private val loadMoreListener: ((moduleId: Long) -> Unit)?
) : AdapterDelegate<DisplayableItem> {

    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean {
        return newItem == oldItem
    }

    override fun getItemViewType(): Int {
        return HomeModuleType.DEFAULT_PAGINATED_MODULE_FOOTER.layoutRes
    }

    override fun isForViewType(item: DisplayableItem): Boolean {
        return item is PaginatedModuleFooterView.DefaultPaginatedModuleFooterView
    }

    override fun onBindViewHolder(module: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        val footerState = createFooterState(context, module as PaginatedModuleFooterView.DefaultPaginatedModuleFooterView)
        (holder as PaginatedFooterViewHolder).bind(footerState)
        ListItemHelper.setFullSpan(holder.itemView, true)
    }

    /**
     * The target value is the current step's progress converted with toInt. If that progress is a
     * Float or Double, a value such as 66.7 is truncated to 66. The bar starts from
     * previousProgress and animates only when animateProgressTransition is set.
     */
    fun createProgressState(
        module: PaginatedModuleFooterView.DefaultPaginatedModuleFooterView,
        onAnimationEnd: () -> Unit
    ): ProgressBarUiView.ProgressBarState {
        return ProgressBarUiView.ProgressBarState(
            oldProgress = module.previousProgress,
            newProgress = module.currentProgressStep.progress.toInt(),
            animate = module.animateProgressTransition,
            animationEndListener = onAnimationEnd
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): PaginatedFooterViewHolder {
        val promotionsViewHolder = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_default_paginated_module_footer, parent, false)
        return PaginatedFooterViewHolder(promotionsViewHolder)
    }

    fun createFooterState(
        context: Context,
        module: PaginatedModuleFooterView.DefaultPaginatedModuleFooterView
    ): DefaultPaginatedModuleFooterUiView.FooterState {
        // A null font from getFont just leaves the footer text unstyled.
        val typeface = ResourcesCompat.getFont(context, R.font.vpsansnext_bold)

        // Banners are converted in order, one BannerState per item. The background colour is
        // resolved by OperationColors with R.color.white as its third argument, as is done for
        // each banner.
        return DefaultPaginatedModuleFooterUiView.FooterState(
            banners = module.banners.map { banner -> createBannerState(context, banner) },
            buttonText = module.expandButtonText,
            listener = { clickListener(module.id) },
            backgroundColor = OperationColors.getOperationColor(module.backgroundColor, context, R.color.white),
            progressState = createProgressState(module) { loadMoreListener?.invoke(module.id) },
            footerText = createSpannable(
                module.currentProgressStep.firstPartText,
                module.currentProgressStep.secondPartText,
                typeface
            )
        )
    }

    /**
     * Only SaleBannerView becomes a Sale state; every other HomeModuleItem becomes a Campaign
     * state, so bannerViewHolder and backgroundColor must be readable on HomeModuleItem itself.
     * Both branches take the image URL, the size via BannerSize.fromOrdinal and the colour the
     * same way. The Sale branch also adds the name and a banner model whose info action is an
     * empty lambda.
     */
    fun createBannerState(context: Context, homeModuleItem: HomeModuleItem): BannerUiView.BannerState {
        return if (homeModuleItem is SaleBannerView) {
            BannerUiView.BannerState.Sale(
                homeModuleItem.bannerViewHolder.imageUrl,
                BannerSize.fromOrdinal(homeModuleItem.bannerViewHolder.imageSize),
                0,
                null,
                homeModuleItem.bannerViewHolder.name,
                // info button clicks do nothing in the footer banners
                createBannerModel(
                    context,
                    homeModuleItem,
                    {}
                ),
                OperationColors.getOperationColor(homeModuleItem.backgroundColor, context, R.color.white),
            )
        } else {
            BannerUiView.BannerState.Campaign(
                homeModuleItem.bannerViewHolder.imageUrl,
                BannerSize.fromOrdinal(homeModuleItem.bannerViewHolder.imageSize),
                0,
                null,
                OperationColors.getOperationColor(homeModuleItem.backgroundColor, context, R.color.white),
            )
        }
    }

    /**
     * Joins both parts with one space and trims the ends, then bolds only the first
     * paginationText.length characters. For example, "2 of 5" and "sales seen" give "2 of 5 sales
     * seen" with the first six characters bold. If footerText is empty, the trailing space is
     * trimmed away.
     */
    fun createSpannable(paginationText: String, footerText: String, typeface: Typeface?): Spannable {
        val text = "$paginationText $footerText"
            .trim()
            .run { SpannableString(this) }

        if (typeface != null) {
            text.setSpan(TypefaceSpan(typeface), 0, paginationText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
