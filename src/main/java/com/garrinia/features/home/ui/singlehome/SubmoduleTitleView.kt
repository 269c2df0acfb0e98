/*
 * Custom view showing a submodule title: it inflates its own layout, pads itself on creation and
 * hides itself when no title is given.
 */
package com.garrinia.features.home.ui.singlehome

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.garrinia.core.utils.kotlinx.android.view.hide
import androidx.core.view.setPadding
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.misc.HomeListItemPadding

class SubmoduleTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the lookup runs only after init has inflated the layout into this view.
     */
    private val titleView: TextView by lazy {
        findViewById<TextView>(R.id.submodule_title)
    }

    init {
        inflate(context, R.layout.layout_submodule_title, this)
        // Applies one padding value to all four sides, taken from the shared list item padding.
        setPadding(HomeListItemPadding.getListItemPadding(context))
    }

    fun setTitle(title: String?) {
        // Null, empty or whitespace-only titles hide the view and leave the old text in place.
        if (title.isNullOrBlank()) {
            hide()
        } else {
            show()
            titleView.text = title
        }
    }
}
