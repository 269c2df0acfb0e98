/*
 * Binds the confirmation footer: each bind attaches the confirm button to the my-orders callback
 * and the more-info text inside refundYou to the more-info callback, replacing any listeners a
 * recycled holder already had.
 */
package com.dornero.features.returns.returnsrevamp.ui.confirmation.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.databinding.ConfirmationFooterBinding

internal class ButtonsViewHolder(private val binding: ConfirmationFooterBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(myOrdersOnClick: () -> Unit, moreInfoTextOnClick: () -> Unit) {
        setClickListeners(myOrdersOnClick = myOrdersOnClick, moreInfoTextOnClick = moreInfoTextOnClick)
    }

    /**
     * The listener lambdas capture the callbacks passed to this bind, so a later bind with other
     * callbacks takes effect from the next tap.
     */
    private fun setClickListeners(myOrdersOnClick: () -> Unit, moreInfoTextOnClick: () -> Unit) {

        binding.confirmButton.setOnClickListener {
            onMyOrdersClicked(myOrdersOnClick)
        }

        binding.refundYou.moreInfoText.setOnClickListener {
            onMoreInfoClicked(moreInfoTextOnClick)
        }

    }

    private fun onMyOrdersClicked(myOrdersOnClick: () -> Unit) {
        myOrdersOnClick()
    }

    private fun onMoreInfoClicked(moreInfoTextOnClick: () -> Unit) {
        moreInfoTextOnClick()
    }

}
