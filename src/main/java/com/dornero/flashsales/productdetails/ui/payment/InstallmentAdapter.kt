/*
 * Shows one page per installment option, each with a nested list of payment rows and a total name
 * and value. Each bound page gets a fresh MultipleInstallmentPaymentAdapter built from that
 * option's payment list.
 */
package com.dornero.flashsales.productdetails.ui.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.flashsales.core.entity.InstallmentParameter
import com.dornero.flashsales.productdetails.databinding.ItemInstallmentPageBinding

internal class InstallmentAdapter(private val installments: List<InstallmentParameter>) : RecyclerView.Adapter<InstallmentAdapter.InstallmentViewHolder>() {

    override fun getItemCount(): Int = installments.size

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
        holder.bind(installments[position])
    }

    class InstallmentViewHolder(private val binding: ItemInstallmentPageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(installment: InstallmentParameter) {
            binding.apply {
                // A new inner adapter is created on every bind, so a recycled page never keeps
                // rows from the option it showed before.
                paymentList.adapter = MultipleInstallmentPaymentAdapter(installment.payment)
                // When total is null both text views receive null, which clears any text left from
                // an earlier bind.
                paymentTotalName.text = installment.total?.name
                paymentTotalValue.text = installment.total?.value
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentViewHolder {
        val binding = ItemInstallmentPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InstallmentViewHolder(binding)
    }
}
