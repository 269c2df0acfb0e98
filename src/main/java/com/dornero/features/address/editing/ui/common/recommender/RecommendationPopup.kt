/*
 * Shows a dropdown of street suggestions under an anchor view, sized to fit at most four rows.
 * show() copies the list and sets a new StreetSuggestionAdapter. Row taps come back through
 * onStreetSuggestionSelected, which forwards the item to the AddressRecommenderCallback and
 * dismisses the popup. Width is matched to the anchor before updateHeight runs, because the row
 * height is measured at that width.
 */
package com.dornero.features.address.editing.ui.common.recommender

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.address.abstraction.dto.recommender.StreetSuggestionItem
import com.dornero.features.address.editing.ui.common.AddressRecommenderCallback
import com.garrinia.core.utils.kotlinx.lang.DimensionUtils.dpToPx
import com.garrinia.features.delivery.databinding.DialogRecommenderStreetBinding
import com.garrinia.features.delivery.databinding.ItemStreetRecommendationBinding

internal class RecommendationPopup(
    private val layoutInflater: LayoutInflater,
    private val callback: AddressRecommenderCallback
) : PopupWindow(), RecommendationPopupCallback {

    private val suggestions = mutableListOf<StreetSuggestionItem>()
    private val binding: DialogRecommenderStreetBinding =
        DialogRecommenderStreetBinding.inflate(layoutInflater)

    /**
     * Taken from the divider drawable in init. It stays 0 if the decoration has no drawable, and
     * then dividers add nothing to the height.
     */
    private var dividerHeight: Int = 0

    override fun onStreetSuggestionSelected(suggestionItem: StreetSuggestionItem) {
        callback.onSuggestionSelected(suggestionItem)
        dismiss()
    }

    init {
        contentView = binding.root
        with(binding.suggestionRecyclerView) {
            layoutManager = LinearLayoutManager(this.context)
            DividerItemDecoration(this.context, LinearLayout.VERTICAL).also {
                it.drawable?.minimumHeight?.let { h -> dividerHeight = h }
                addItemDecoration(it)
            }
        }
    }

    /**
     * Inflates an unbound row and measures it at exactly the popup's current width with unbounded
     * height, so wrapping at that width is counted.
     */
    private fun measureItemHeight(): Int {
        val layout = ItemStreetRecommendationBinding.inflate(layoutInflater, binding.root, false).root

        layout.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        return layout.measuredHeight
    }

    // At most four suggestions are shown without scrolling
    private fun visibleItemCount(): Int = if (suggestions.size < 4) suggestions.size else 4

    /**
     * Example: 48 px rows, 1 px dividers, 3 suggestions and 8 px padding top and bottom give 48*3
     * + 1*3 + 16 = 163 px.
     */
    private fun totalHeight(): Int {
        return measureItemHeight() * visibleItemCount() +
            (dividerHeight * visibleItemCount()) +
            binding.root.paddingTop +
            binding.root.paddingBottom
    }

    fun show(anchorView: View, suggestions: List<StreetSuggestionItem>) {
        this.suggestions.clear()
        this.suggestions.addAll(suggestions)

        with(binding.suggestionRecyclerView) {
            adapter = StreetSuggestionAdapter(suggestions, this@RecommendationPopup)
        }

        width = anchorView.width

        updateHeight()

        // Posted, so the popup is shown on a later turn of the anchor's message queue rather than
        // inside this call.
        anchorView.post {
            super.showAsDropDown(anchorView, 0, dpToPx(8))
        }
    }

    private fun updateHeight() {
        // While open, the root's layout params are changed instead of the window height.
        if (isShowing) {
            binding.root.layoutParams.height = totalHeight()
            binding.root.requestLayout()
        } else {
            height = totalHeight()
        }
    }
}
