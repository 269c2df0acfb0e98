/*
 * Shows the footer under the last page of a paginated module: a pagination text, a progress bar, a
 * background colour and a no-more-sales message. Padding is fixed once in init from two
 * dimensions. bindState copies each state field into its view and forwards the progress state to
 * ProgressBarUiView.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.databinding.LastPageModuleFooterBinding

class LastPagePaginatedModuleFooterUiView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding = LastPageModuleFooterBinding.inflate(LayoutInflater.from(this.context), this)

    init {
        val bottomPadding =
            resources.getDimensionPixelOffset(R.dimen.last_page_pagination_footer_bottom_margin)
        val topPadding = resources.getDimensionPixelOffset(R.dimen.last_page_pagination_footer_top_margin)
        setPadding(paddingStart, topPadding, paddingEnd, bottomPadding)
    }

    fun bindState(state: LastPagePaginatedModuleFooterState) {
        binding.progressText.text = state.paginationText
        binding.progressBar.bindState(state.progressState)
        setBackgroundColor(state.footerColor)
        // The message text is reassigned only when it differs from what is shown, so rebinding
        // with the same string does not reset the text.
        if (state.noMoreSalesText != binding.noMoreSalesMessage.text.toString())
            binding.noMoreSalesMessage.text = state.noMoreSalesText
    }

    class LastPagePaginatedModuleFooterState(
        val noMoreSalesText: String,
        @ColorInt val footerColor: Int,
        val progressState: ProgressBarUiView.ProgressBarState,
        val paginationText: CharSequence?,
    )
}
