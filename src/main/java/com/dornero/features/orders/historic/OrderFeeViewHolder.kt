/*
 * Binds an order fee and a call-to-action callback to a list row whose view is a delivery pass
 * banner.
 */
package com.dornero.features.orders.historic

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.orders.DeliveryPassBanner

internal class OrderFeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The as? cast makes this a silent no-op for any other view type, unlike the saving holder's
     * hard cast.
     */
    fun bindFee(fee: Float, action: () -> Unit) {
        (itemView as? DeliveryPassBanner)?.run {
            setFeeValue(fee)
            setCtaAction(action)
        }
    }
}
