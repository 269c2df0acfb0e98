package com.dornero.kawaui.atom.radio.segmented

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.dornero.kawaui.R
import com.dornero.kawaui.viewgroups.StateSavingLinearLayout

/**
 * Container for [SegmentedRadioButton]s. It by default adds dividers between the options and
 * manages the selections. Allows adding and initializing the radio buttons, listening to selected
 * option and its related actions.
 */
internal class KawaUiSegmentedRadioContainer(context: Context, attrs: AttributeSet?) :
    StateSavingLinearLayout(context, attrs),
    SegmentedOptionCheckListener {

    private var containerListener: SegmentedContainerListener? = null

    private val radioButtons = mutableListOf<SegmentedRadioButton>()

    init {
        dividerDrawable = ResourcesCompat.getDrawable(resources, R.drawable.divider_gray, null)
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerPadding = resources.getDimensionPixelSize(R.dimen.spacing_default)
        orientation = VERTICAL
    }

    /**
     * Unchecks every other button and checks the matching one without propagating, so no button
     * calls back into this method; an unknown id leaves all buttons unchecked.
     */
    override fun onOptionChecked(radioId: Int) {
        radioButtons
            .filter { it.radioId != radioId }
            .forEach { it.setChecked(false, false) }
        radioButtons
            .firstOrNull { it.radioId == radioId }
            ?.setChecked(true, false)
        // Notified after the visual state is settled, so the listener sees only the chosen option
        // checked.
        containerListener?.onSegmentSelected(radioId)
    }

    fun setContainerListener(containerListener: SegmentedContainerListener) {
        this.containerListener = containerListener
    }

    /**
     * Replaces all options; an empty list leaves the container with no buttons and no dividers.
     */
    fun setItems(segmentedRadioItemList: List<SegmentedRadioItem>) {
        // Clear any existing views.
        radioButtons.clear()
        removeAllViews()

        // Create the view.
        radioButtons.addAll(segmentedRadioItemList.map { item ->
            SegmentedRadioButton(context).apply {
                // Customize it using the data.
                setTitleText(item.titleText)
                setDescriptionText(item.descriptionText)
                setOptionalText(item.optionalText)
                radioId = item.itemId
                radioTag = item.itemTag
                // Initial selection is applied without propagating, so setting items never fires
                // the container listener, and several items marked selected stay checked until a
                // user picks one.
                setChecked(item.isSelected, false)
                setCheckListener(this@KawaUiSegmentedRadioContainer)
            }
        })
        // Added in list order, so dividers fall between consecutive items in that order.
        radioButtons.forEach { addView(it) }
    }
}
