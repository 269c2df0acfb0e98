/*
 * Renders the footer row. The alert message picks both the title and the text resource, and the
 * text is a format pattern filled with the flat price, formatted as currency for the view's
 * context.
 */
package com.garrinia.features.operation.prehome.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.R
import com.garrinia.core.utils.StringUtils
import com.garrinia.features.operation.prehome.adapter.element.FooterElement
import com.garrinia.utils.PriceFormatUtils
import com.garrinia.utils.ResourceStrings

class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each view is looked up once, on first access. NONE skips locking, so these views must only
     * be touched from the binding thread.
     */
    val titleView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.operation_footer_title_lbl) }
    val textView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<TextView>(R.id.operation_footer_text_lbl) }

    fun bind(element: FooterElement) {
        titleView.text = ResourceStrings.resolveText(itemView.context, ResourceStrings.titleKeyFor(element.alertMsg))

        val flatPriceStr = PriceFormatUtils.formatCurrency(element.flatPriceTtc.toDouble(), itemView.context)
        textView.text = StringUtils.format(
            ResourceStrings.resolveText(itemView.context, ResourceStrings.textKeyFor(element.alertMsg)),
            flatPriceStr
        )
    }
}
