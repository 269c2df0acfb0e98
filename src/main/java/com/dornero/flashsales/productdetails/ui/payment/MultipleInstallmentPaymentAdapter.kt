/*
 * Renders a flat list of payment entries, and each row shows the name and value of one
 * MultipleInstallmentPayment. InstallmentAdapter creates one of these per installment page. This
 * adapter has no method that changes its list, so the item count is the size of the list passed
 * in.
 */
package com.dornero.flashsales.productdetails.ui.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.flashsales.core.entity.MultipleInstallmentPayment
import com.dornero.flashsales.productdetails.databinding.ItemInstallmentPaymentBinding

internal class MultipleInstallmentPaymentAdapter(private val payments:  List<MultipleInstallmentPayment>) : RecyclerView.Adapter<MultipleInstallmentPaymentAdapter.InstallmentPaymentViewHolder>() {

    override fun getItemCount(): Int = payments.size

    override fun onBindViewHolder(holder: InstallmentPaymentViewHolder, position: Int) {
        holder.bind(payments[position])
    }

    class InstallmentPaymentViewHolder(private val binding: ItemInstallmentPaymentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(payment: MultipleInstallmentPayment) {
            binding.apply {
                installmentPaymentName.text = payment.name
                installmentPaymentValue.text = payment.value
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentPaymentViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        val binding = ItemInstallmentPaymentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InstallmentPaymentViewHolder(binding)
    }
}
