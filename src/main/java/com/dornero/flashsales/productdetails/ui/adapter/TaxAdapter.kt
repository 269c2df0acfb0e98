/*
 * Lists EcoPartTaxParameter labels in a RecyclerView, one row per tax, with the row's root view
 * itself holding the text. Tapping a row passes its tax to onTaxClick when one was given.
 */
package com.dornero.flashsales.productdetails.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornero.flashsales.core.entity.EcoPartTaxParameter
import com.dornero.flashsales.productdetails.databinding.ItemTaxBinding

class TaxAdapter(
    private val taxes: List<EcoPartTaxParameter>,
    private val onTaxClick: ((EcoPartTaxParameter) -> Unit)?
) : RecyclerView.Adapter<TaxAdapter.TaxViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxViewHolder {
        val binding = ItemTaxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaxViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaxViewHolder, position: Int) {
        holder.bindTax(taxes[position], onTaxClick)
    }

    override fun getItemCount(): Int {
        return taxes.size
    }

    class TaxViewHolder(private val binding: ItemTaxBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindTax(tax: EcoPartTaxParameter, onTaxClick: ((EcoPartTaxParameter) -> Unit)?) {
            // The label is parsed as legacy-mode HTML, so markup in it shows as styled text.
            binding.root.text = HtmlCompat.fromHtml(tax.label, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // The listener is set even when onTaxClick is null. In that case a tap does nothing.
            itemView.setOnClickListener {
                onTaxClick?.invoke(tax)
            }
        }
    }
}
