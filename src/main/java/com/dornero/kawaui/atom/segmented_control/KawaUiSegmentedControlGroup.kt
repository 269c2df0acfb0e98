package com.dornero.kawaui.atom.segmented_control

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

class KawaUiSegmentedControlGroup : RadioGroup {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Updates the background for the segment type.
     *
     * @param child The child to update.
     * @param childCount The child count.
     */
    private fun updateSegmentBackground(child: View?, childCount: Int) {
        when (childCount) {
            0 ->
                applySegmentType(
                    child,
                    SegmentedControlAlignment.START
                )
            1 -> {
                applySegmentType(
                    child,
                    SegmentedControlAlignment.END
                )
            }
            else -> {
                // The previous last child sits at childCount minus one because the new child is
                // not added yet.
                val previous: View? = getChildAt(childCount - 1)
                applySegmentType(
                    previous,
                    SegmentedControlAlignment.CENTER
                )
                applySegmentType(
                    child,
                    SegmentedControlAlignment.END
                )
            }
        }
    }

    /**
     * Adds a view to the group.
     *
     * @param child The child to add.
     * @param index The index of the child.
     * @param params The layout parameters of the child.
     */
    override fun addView(
        child: View?,
        index: Int,
        params: ViewGroup.LayoutParams?) {
        // Backgrounds assume appending; an explicit index other than the end is still styled as
        // the last segment.
        updateSegmentBackground(child, childCount)

        super.addView(child, index, params)
    }

    /**
     * Apply the correct segment type, based of it's position. Available segment types are: start,
     * center, and end
     *
     * @param view The view to manage.
     * @param segmentedControlAlignment The segment control type.
     */
    private fun applySegmentType(
        view: View?, segmentedControlAlignment: SegmentedControlAlignment,
    ) {
        (view as? KawaUiSegmentedControl)?.setSegmentControlType(segmentedControlAlignment)
    }
}
