/*
 * Draws a module's title and subtitle stacked vertically, with list-aligned horizontal padding and
 * fixed vertical padding set once during construction. bindState applies one text colour to both
 * lines, falling back to dark gray when none is given. It also hides either line whose text is
 * blank and sets or clears the background colour.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.getDarkGrayColor
import com.garrinia.features.home.ui.singlehome.misc.HomeListItemPadding

class ModuleHeaderUiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val titleView: TextView
    private val subtitleView: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.START
        // Inflates the header layout into this view itself, so the two text views can then be
        // looked up on it.
        inflate(context, R.layout.view_home_banner_module_header, this)

        titleView = findViewById(R.id.view_section_header_title)
        subtitleView = findViewById(R.id.view_section_header_subtitle)
        // Both lazies are read right away by setPadding, so wrapping them in lazy defers nothing
        // past init. Each value is computed once and reused for both sides.
        val horizontalPadding = lazy { com.garrinia.features.home.ui.singlehome.misc.HomeListItemPadding.getListItemPadding(context) }
        val verticalPadding = lazy {
            resources.getDimensionPixelSize(
                R.dimen.module_header_vertical_padding
            )
        }
        setPadding(
            horizontalPadding.unwrapHorizontalPadding(),
            verticalPadding.unwrapVerticalPadding(),
            horizontalPadding.unwrapHorizontalPadding(),
            verticalPadding.unwrapVerticalPadding()
        )
    }

    private fun Lazy<Int>.unwrapHorizontalPadding(): Int {
        return value
    }

    private fun Lazy<Int>.unwrapVerticalPadding(): Int {
        return value
    }

    fun bindState(moduleHeaderState: ModuleHeaderState) {
        // A null textColor in the state means the dark gray default is used for both the title and
        // the subtitle.
        val textColor = moduleHeaderState.textColor ?: getDarkGrayColor(context)
        titleView.bindText(moduleHeaderState.title, textColor)
        subtitleView.bindText(moduleHeaderState.subtitle, textColor)
        // Resource 0 removes the background, so a recycled header does not keep an earlier colour.
        if (moduleHeaderState.backgroundColor != null) {
            setBackgroundColor(moduleHeaderState.backgroundColor)
        } else {
            setBackgroundResource(0)
        }
    }

    // Shows the text with the given color, or hides the view when the text is blank.
    private fun TextView.bindText(newText: String, textColor: Int) {
        if (newText.isNotBlank()) {
            text = newText
            setTextColor(textColor)
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    data class ModuleHeaderState(
        val title: String,
        val subtitle: String,
        @ColorInt val textColor: Int?,
        @ColorInt val backgroundColor: Int?
    )
}
