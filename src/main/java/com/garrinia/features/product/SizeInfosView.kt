/*
 * A text view that shows a size-guide link and stays hidden until a non-empty guide URL is set.
 * setSizeGuideUrl stores the URL and, only when it is non-empty, styles the view as an underlined
 * link with an info icon, shows it and registers itself as the click handler. A click tracks a
 * page view named after the operation code, then opens the URL through the Google Docs viewer in a
 * WebViewActivity.
 */
package com.garrinia.features.product

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.garrinia.R
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.StringUtils
import com.garrinia.core.utils.UrlUtils
import com.garrinia.features.shared.webview.WebViewActivity
import com.garrinia.ui.widget.formatedview.FormatedTextView
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.ws.model.Operation

class SizeInfosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : FormatedTextView(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Used only for the tracking label; when it is null, the label gets an empty operation code.
     */
    var operation: Operation? = null

    private var url: String? = null

    init {
        visibility = View.GONE
    }

    /**
     * The URL is stored even when it is empty, but an empty or null URL changes nothing else, so a
     * view that was never shown stays hidden.
     */
    fun setSizeGuideUrl(url: String?) {
        this.url = url
        if (TextUtils.isEmpty(url)) {
            return
        }

        applyLinkStyle()
        setOnClickListener(this)
    }

    private fun applyLinkStyle() {
        setTextVp(R.string.mobile_sales_product_text_size_guide)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_fp, 0, 0, 0)
        compoundDrawablePadding = ResourceUtils.getPixelSize(context, 10)
        gravity = Gravity.CENTER_VERTICAL
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        MixpanelEvent2.EventBuilder.viewPage(
            StringUtils.format(
                "Size guide %s",
                operation?.getOperationCode().orEmpty()
            )
        ).track(context)

        // The document URL goes through UrlUtils.encode before it is appended as the viewer's url
        // query parameter.
        val urlG = "http://docs.google.com/gview?embedded=true&url=" +
            UrlUtils.encode(url)
        context.startActivity(WebViewActivity.createUrlIntent(context, urlG, null))
    }
}
