/*
 * Shows a wine quote with its author and function, and shortens long quotes to about three lines
 * ending in a clickable ellipsis. bind inflates the layout only when the product family has wine
 * data with both a citation and an author name; otherwise the view stays hidden. Line counts are
 * known only after layout, so bind registers a one-shot global layout listener that removes itself
 * on the next pass and then trims the quote. The quote label's tag keeps the untrimmed text, so a
 * click on the label or on the ellipsis puts it back.
 */
package com.garrinia.features.product

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.garrinia.R
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.ws.model.ProductFamily

class WineQuoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily because these children exist only after bind runs inflateLayout.
     */
    private val authorLbl: TextView by lazy { findViewById<TextView>(R.id.product_wine_author) }
    private val functionLbl: TextView by lazy { findViewById<TextView>(R.id.product_wine_function) }
    private val quoteLbl: TextView by lazy { findViewById<TextView>(R.id.product_wine_text) }

    /**
     * Kept so the listener can be removed after its first callback or when the view is detached.
     */
    private var layoutListener: GlobalLayoutListener? = null

    init {
        visibility = GONE
    }

    /**
     * Returns early and leaves the view hidden when wine data is missing or its citation or author
     * name is null or empty.
     */
    fun bind(productFamily: ProductFamily) {
        val wine = productFamily.wineEntities
        if (wine == null ||
            TextUtils.isEmpty(wine.citation) ||
            TextUtils.isEmpty(wine.authorName)
        ) return

        inflateLayout()

        // Tablets align the texts to the start edge; phones center them.
        val headerAlignment =
            if (ResourceUtils.isTablet(context)) Gravity.START else Gravity.CENTER

        authorLbl.gravity = headerAlignment
        functionLbl.gravity = headerAlignment
        quoteLbl.gravity = headerAlignment

        authorLbl.text = wine.authorName
        functionLbl.text = wine.authorFunction
        // Wraps the citation in quote marks with inner spaces, so Cheers becomes " Cheers ".
        quoteLbl.text = "\" " + wine.citation + " \""

        addLayoutListener()
    }

    private fun inflateLayout() {
        inflate(context, R.layout.view_product_wine_quote, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white_gray))
        visibility = VISIBLE
    }

    private fun addLayoutListener() {
        // The tag holds the full quote that restoreFullQuote reads back.
        if (quoteLbl.tag == null) {
            quoteLbl.tag = quoteLbl.text
        }

        layoutListener = GlobalLayoutListener()
        quoteLbl.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Does nothing when no listener is registered, so both the layout callback and detach can call
     * it.
     */
    private fun removeLayoutListener() {
        layoutListener?.let {
            AndroidUtils.removeGlobalLayoutListener(it, quoteLbl)
            layoutListener = null
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun trimQuote() {
        // prevent from trimming quote if too short
        if (quoteLbl.lineCount <= 3) return

        // The end offset of the third line, minus six; if that line ends at offset 120, the cut
        // falls at 114.
        val endIndex = quoteLbl.layout.getLineEnd(2) - 6 //Remove some space
        // A negative end would make subSequence throw, so trimming is skipped.
        if (endIndex < 0) return

        val quote = quoteLbl.text.subSequence(0, endIndex)

        // Without LinkMovementMethod, the ClickableSpan on the ellipsis would not receive touches.
        quoteLbl.movementMethod = LinkMovementMethod.getInstance()
        quoteLbl.setText(buildQuoteSpan(quote), TextView.BufferType.SPANNABLE)
        // A click anywhere on the label also restores the full quote.
        quoteLbl.setOnClickListener {
            restoreFullQuote()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun buildQuoteSpan(quote: CharSequence): CharSequence {
        // Keeps only the text up to and including the last space, then appends the ellipsis and
        // closing quote. For "\" Great wine here" this gives "\" Great wine ... \"". With no space,
        // lastIndexOf returns -1, so only the suffix remains.
        val quoteTrimmed = quote.subSequence(0, quote.lastIndexOf(' ') + 1).toString() + "... \""
        val quoteSpan = SpannableStringBuilder(quoteTrimmed)

        val anchor = "..."
        // Finds the first "...", which is the appended one unless the kept text already contains
        // "...".
        val start = quoteTrimmed.indexOf(anchor)
        val end = start + anchor.length

        quoteSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    restoreFullQuote()
                }
            },
            start,
            end,
            0
        )

        val primaryColor = context.getThemePrimaryColor()
        quoteSpan.setSpan(ForegroundColorSpan(primaryColor), start, end, 0)

        // The ellipsis is drawn in the theme's primary color at 1.5 times the text size, which
        // marks it as the tap target.
        quoteSpan.setSpan(RelativeSizeSpan(1.5f), start, end, 0)
        return quoteSpan
    }

    /**
     * The tag was set in addLayoutListener before any trim, so it holds the full quote by the time
     * a click arrives.
     */
    private fun restoreFullQuote() {
        quoteLbl.run {
            text = tag as CharSequence
            invalidate()
        }
    }

    /**
     * Removing the listener here keeps a pending trim from running after the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        removeLayoutListener()
        super.onDetachedFromWindow()
    }

    private inner class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * The listener is removed before trimming, because setting the shortened text triggers
         * another layout pass and the trim must run only once.
         */
        override fun onGlobalLayout() {
            removeLayoutListener()
            trimQuote()
        }
    }
}
