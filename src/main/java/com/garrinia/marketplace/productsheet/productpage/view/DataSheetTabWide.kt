/*
 * Data-sheet tab that shows only its title and keeps the tab data as a raw string for getContent,
 * without rendering it. The constructor inflates the layout, adds equal extra-large padding and
 * uses the theme's selectable item background for touch feedback.
 */
package com.garrinia.marketplace.productsheet.productpage.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrinia.core.utils.kotlinx.lang.empty
import com.garrinia.marketplace.R

internal class DataSheetTabWide @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), DataSheetTabView {
    private val titleView: TextView by lazy { findViewById(R.id.datasheet_title) }

    private var content: String = String.empty()

    override fun getContent(): String = content

    override fun getTitle(): String = titleView.text.toString()

    init {
        inflate(context, R.layout.item_mkt_product_datasheettabweb, this)

        val padding = resources.getDimensionPixelOffset(R.dimen.margin_xlarge)
        setPadding(padding, padding, padding, padding)

        val attributes = intArrayOf(R.attr.selectableItemBackground)
        val typedArray = context.obtainStyledAttributes(attributes)
        // Falls back to 0 when the theme does not resolve the attribute, and
        // setBackgroundResource(0) then leaves no background; the id is read before recycle()
        // because the array cannot be used afterwards.
        val backgroundResource = typedArray.getResourceId(0, 0)
        typedArray.recycle()
        setBackgroundResource(backgroundResource)
    }

    override fun setTabData(data: String) {
        content = data
    }

    override fun setTitle(title: String) {
        titleView.text = title
    }
}
