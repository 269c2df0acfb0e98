/*
 * Inflates a one-line anchor layout into itself and shows an anchor's name; bind sets the text,
 * the enabled state and the click listener together, and only sticky anchors get a listener.
 */
package com.garrinia.features.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garrinia.features.home.presentation.model.ModuleAnchor

/**
 * View displaying a single module anchor.
 */
class ModuleAnchorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as root attaches the inflated layout to this LinearLayout, so the name view is
     * looked up among its own children.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.view_module_anchor, this)
    private val nameView: TextView = rootView.findViewById(R.id.module_anchor_name)

    /**
     * Binds the [ModuleAnchor] to the name view; the click listener is only set for sticky anchors.
     */
    fun bind(anchor: ModuleAnchor, onClick: (ModuleAnchor) -> Unit) {
        nameView.setOnClickListener(getOnClickListener(onClick, anchor))
        nameView.text = anchor.displayName
        // Non-sticky anchors are shown disabled and get a null listener, so taps on them do
        // nothing.
        nameView.isEnabled = anchor.sticky
    }

    private fun getOnClickListener(anchorClickListener: (ModuleAnchor) -> Unit, anchor: ModuleAnchor) =
            if (anchor.sticky) {
                View.OnClickListener { anchorClickListener(anchor) }
            } else {
                null
            }
}
