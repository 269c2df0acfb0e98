/*
 * Lists installment payment options in a RecyclerView, one row per InstallmentParameter. Each row
 * shows the title rendered from HTML and the cost text as given. The rows get no click handling.
 */
package com.dornero.flashsales.productdetails.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornero.flashsales.core.entity.InstallmentParameter
import com.dornero.flashsales.productdetails.databinding.ItemPaymentBinding

class InstallmentAdapter(private val installments: List<InstallmentParameter>) :
    RecyclerView.Adapter<InstallmentAdapter.InstallmentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentViewHolder {
        val binding = ItemPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InstallmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
        val installment = installments[position]
        holder.bindInstallment(installment)
    }

    override fun getItemCount(): Int = installments.size

    class InstallmentViewHolder(private val binding: ItemPaymentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindInstallment(payment: InstallmentParameter) {
            // The title is parsed as legacy-mode HTML, so tags in it become styled text instead of
            // showing as literal markup.
            binding.paymentTitle.text = HtmlCompat.fromHtml(payment.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.paymentCharge.text = payment.costText
        }
    }
}
