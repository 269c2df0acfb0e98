/*
 * Wraps arbitrary child content in a box that is cut to a collapsed height under a gradient, with
 * a toggle button, once it is laid out taller than that height. Styled attributes supply the
 * collapsed height and the two button labels. A global layout listener measures the content.
 * collapse and expand then swap the content height, the gradient, the label and the button's click
 * target, each pointing the button at the other.
 */
package com.garrinia.marketplace.productsheet.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.RelativeLayout
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.marketplace.R
import com.garrinia.utils.ResourceStrings
import kotlin.properties.Delegates

class ReadMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var contentView: RelativeLayout
    private var gradientView: View
    private var readMoreButton: Button
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * This is the default used when the collapsed_height attribute is absent.
     */
    private var collapsedHeight = ResourceUtils.getPixelSize(context, 100)

    /**
     * Reading either field before init assigns it throws. Both are set from attributes, with
     * fallback string resources.
     */
    private var collapsedStringRes by Delegates.notNull<Int>()
    private var expandedStringRes by Delegates.notNull<Int>()

    init {
        inflate(context, R.layout.view_read_more, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreView, defStyleAttr, 0)
        collapsedHeight =
            array.getDimensionPixelSize(R.styleable.ReadMoreView_collapsed_height, collapsedHeight)
        collapsedStringRes = array.getResourceId(
            R.styleable.ReadMoreView_collapsed_text,
            R.string.mobile_marketplace_product_productpage_flixmediabutton_seemore
        )
        expandedStringRes = array.getResourceId(
            R.styleable.ReadMoreView_expanded_text,
            R.string.mobile_marketplace_product_productpage_flixmediabutton_seeless
        )
        // The TypedArray is not read again after this call.
        array.recycle()
        contentView = findViewById(R.id.view_read_more_content)
        gradientView = findViewById(R.id.view_read_more_gradient)
        readMoreButton = findViewById(R.id.view_read_more_button)

        setupCollapse()
    }

    // Children other than the view's own parts are placed inside the collapsible content
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        // During inflate in init, the layout's own parts arrive here before contentView is
        // assigned. Matching them by id sends them to super and leaves contentView untouched. Any
        // other child, such as one declared inside this view in XML, goes into the content box
        // with its index and params.
        if (child.isReadMoreChild()) {
            super.addView(child, index, params)
        } else {
            contentView.addView(child, index, params)
        }
    }

    fun collapse() {
        // A fixed height clips the content, while the width still matches the parent.
        contentView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, collapsedHeight)
        gradientView.show()
        readMoreButton.text = ResourceStrings.getStringById(collapsedStringRes, context)
        readMoreButton.setOnClickListener { expand() }
    }

    fun expand() {
        contentView.layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gradientView.hide()
        readMoreButton.text = ResourceStrings.getStringById(expandedStringRes, context)
        readMoreButton.setOnClickListener { collapse() }
    }

    fun View.isReadMoreChild(): Boolean {
        return id == R.id.view_read_more_content
                || id == R.id.view_read_more_gradient
                || id == R.id.view_read_more_button
    }

    // Collapses once the content is laid out taller than the collapsed height
    fun setupCollapse() {
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // With collapsedHeight 100px, content laid out at 250 is cut to 100 and the listener
            // is dropped, so later layouts don't collapse it again. Content at 80 hides the
            // gradient and the button, and the listener stays, so the content still collapses if
            // it later grows past 100.
            if (contentView.height > collapsedHeight) {
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(this.globalLayoutListener)
                readMoreButton.show()
                collapse()
                globalLayoutListener = null
            } else {
                gradientView.hide()
                readMoreButton.hide()
            }
        }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a listener that is still pending is re-registered. Removing it first keeps it from
        // being added twice.
        globalLayoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            contentView.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        // The pending listener is dropped from this view's tree observer on detach. Once a
        // collapse has run, the field is null and nothing is removed.
        globalLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        super.onDetachedFromWindow()
    }
}
