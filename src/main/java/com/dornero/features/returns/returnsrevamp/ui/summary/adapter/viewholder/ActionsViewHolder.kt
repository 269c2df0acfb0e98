/*
 * Binds the summary footer's two actions. A plain listener handles the more-info text, and a click
 * stream handles the confirm button.
 */
package com.dornero.features.returns.returnsrevamp.ui.summary.adapter.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dornero.features.returns.returns.ui.databinding.SummaryFooterBinding
import com.garrinia.core.utils.kotlinx.android.view.clicks
import timber.log.Timber

class ActionsViewHolder(private val binding: SummaryFooterBinding) : ViewHolder(binding.root) {

    /**
     * Called on every bind, so each call wires both controls again.
     */
    fun bindActions(
        moreInfoTextOnClick: () -> Unit,
        confirmationOnClick: () -> Unit
    ) {
        bindMoreInfoButton(moreInfoTextOnClick)
        bindConfirmButton(confirmationOnClick)
    }

    /**
     * Each click emitted by the stream runs onClick, and a stream error is logged through Timber.
     * The subscription's return value is not kept.
     */
    @SuppressLint("CheckResult")
    internal fun bindConfirmButton(onClick: () -> Unit) {
        binding.confirmButton
            .clicks()
            .subscribe(
                { onClick() },
                { throwable -> Timber.e(throwable) }
            )
    }

    /**
     * setOnClickListener replaces any earlier listener, so rebinding leaves exactly one handler.
     */
    private fun bindMoreInfoButton(onClick: () -> Unit) {
        binding.refundYou.moreInfoText.setOnClickListener { onClick() }
    }
}
