/*
 * Shows a collapsible framed section: clicking the header toggles a container of added views
 * between visible and gone, and an icon is rotated to mark the state. The layout is inflated into
 * this view itself, and a LayoutTransition animates the container appearing and disappearing.
 * expand() and collapse() can also be called directly, and each call notifies the single
 * registered toggle action after the change.
 */
package com.garrinia.marketplace.purchase.deliveryaddress.deliveryzonewarning

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrinia.marketplace.R

class DeliveryZoneWarningGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout( context, attrs, defStyleAttr ) {

    /**
     * The click listener is attached only when the header is first read, which here happens in
     * setHeaderText; until then header clicks do nothing.
     */
    private val header: TextView by lazy {
        findViewById<TextView>( R.id.view_delivery_zone_warning_group_header ).apply {
            setOnClickListener { onHeaderClick() }
        }
    }
    private val expandIcon: ImageView by lazy( LazyThreadSafetyMode.NONE ) {
        findViewById<ImageView>( R.id.view_delivery_zone_warning_group_expand_icon )
    }
    private val expandContainer: ViewGroup by lazy( LazyThreadSafetyMode.NONE ) {
        findViewById<ViewGroup>( R.id.view_delivery_zone_warning_group_expanding_container )
    }

    private var onToggleAction: (() -> Unit)? = null

    init {
        inflate(
            context,
            R.layout.view_delivery_zone_warning_group,
            this
        )
        setBackgroundResource( R.drawable.bg_frame_delivery_zone_warning )
        layoutTransition = LayoutTransition()
    }

    private fun onHeaderClick() {
        // Decides by current visibility, so a container left INVISIBLE is treated as collapsed and
        // gets expanded.
        if ( expandContainer.visibility == View.VISIBLE ) collapse()
        else expand()
    }

    fun setHeaderText( headerText: String ) {
        header.text = headerText
    }

    fun addViews( vararg views: View ) {
        views.forEach {
            expandContainer.addView( it )
        }
    }

    fun setOnToggleAction( action: () -> Unit ) {
        // Only one action is kept; a later call replaces the earlier one.
        onToggleAction = action
    }

    fun collapse() {
        expandIcon.rotation = 180f
        expandContainer.visibility = View.GONE
        // Invoked even when the section was already collapsed, so the action cannot assume the
        // state changed.
        onToggleAction?.invoke()
    }

    fun expand() {
        expandIcon.rotation = 0f
        expandContainer.visibility = View.VISIBLE
        onToggleAction?.invoke()
    }
}
