/*
 * Shows payment methods as RecyclerView rows and turns a tap on a row's delete icon into a
 * listener call that carries that method's masked label and guid. The row list lives only in this
 * adapter: setItems replaces it, removeItem drops one entry by guid, and updateEditMode changes
 * the stored flag. A full bind redraws a whole row and reads the stored flag, while a bind with
 * payloads touches only the delete icon.
 */
package com.dornero.features.account.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.account.R
import com.dornero.features.account.databinding.ItemPaymentMethodBinding
import com.garrinia.utils.ResourceStrings

/**
 * Adapter for payment method rows; edit mode is stored here and also pushed to rows as a Boolean
 * payload.
 */
class PaymentMethodAdapter(private val listener: PaymentMethodListener) : RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {

    /**
     * Mutated only through setItems and removeItem, which also send the matching notify call so
     * the views stay in step with the positions.
     */
    private val items: MutableList<PaymentMethod> = mutableListOf()
    private var editMode: Boolean = false

    override fun getItemCount(): Int = items.size
    /**
     * Payloads of any other type are ignored. If several edit toggles reach a row before it
     * rebinds, each Boolean is applied in order, so the last one decides. An empty payload list,
     * as after setItems, falls through to the full bind.
     */
    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,position)
        } else {
            payloads.forEach { payload ->
                if (payload is Boolean) {
                    holder.setDeleteVisible(payload)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        // A full rebind also sets the delete icon visibility from the current edit mode.
        holder.bind(items[position], listener)
        holder.setDeleteVisible(editMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        return PaymentMethodViewHolder(
            ItemPaymentMethodBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // --- Public API used by Activity ---
    fun setItems(newPaymentList: List<PaymentMethod>) {
        // Clearing and refilling keeps the same list instance. notifyDataSetChanged then rebinds
        // every row through the full bind, so all delete icons take the stored edit mode.
        items.clear()
        items.addAll(newPaymentList)
        notifyDataSetChanged()
    }

    fun removeItem(removedPaymentId: String) {
        // Only the first row whose guid matches is removed, and an unknown id leaves the list and
        // the views unchanged. Example: removing the guid at index 1 of 3 items leaves 2 rows, and
        // only position 1 is notified.
        val indexToRemove = items.indexOfFirst { it.guid == removedPaymentId }
        if (indexToRemove != -1) {
            items.removeAt(indexToRemove)
            notifyItemRemoved(indexToRemove)
        }
    }

    fun updateEditMode(isEditMode: Boolean) {
        // Every current row receives the edit flag as a payload, for example 3 items means
        // positions 0 to 2; rows bound later read the stored flag.
        editMode = isEditMode
        notifyItemRangeChanged(0, items.size, isEditMode)
    }

    // --- ViewHolder ---
    class PaymentMethodViewHolder(private val binding : ItemPaymentMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(paymentMethod: PaymentMethod, listener: PaymentMethodListener) {

            // Every view is set on each bind because holders are reused for other rows.
            binding.logo.setImageResource(paymentMethod.getImageResource())
            binding.methodType.text = paymentMethod.getLabel(itemView.context)
            binding.maskedLabel.text = paymentMethod.getMaskedLabel()
            // The text is the localized expiration prefix, a space, then the expiration date in
            // its string form.
            binding.expiration.text =
                StringBuilder(
                    ResourceStrings.getStringById(
                        R.string.checkout_wallet_expiration_text,
                        itemView.context
                    )
                ).append(" ${paymentMethod.expirationDate}")

            // Expired methods show the date in the error colour and all others in gray_dark.
            binding.expiration.setTextColor(
                ResourcesCompat.getColor(
                    itemView.context.resources,
                    if (paymentMethod.isExpired) R.color.error
                    else R.color.gray_dark,
                    null
                )
            )
            // The lambda captures this row's method, so rebinding a reused holder replaces it with
            // the new row's values.
            binding.deleteIcon.setOnClickListener {
                listener.onPaymentMethodChanged(
                    paymentMethod.getMaskedLabel(), paymentMethod.guid
                )
            }
        }

        fun setDeleteVisible(visible: Boolean) {
            // GONE rather than INVISIBLE, so the icon takes no space while edit mode is off.
            binding.deleteIcon.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
