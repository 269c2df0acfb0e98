/*
 * Shows the return's status steps inside a confirmation list row. On each bind the row's
 * firstStatusLayout is emptied and one of two status layouts is inflated into it. For
 * ReturnMode.SRM_ARBITRATION the arbitration layout is shown with no further setup; otherwise the
 * no-arbitration layout is used, and its ticket download area and third-step text are then set
 * from the item. That step text is picked from home pickup, automatic mode or a default chosen
 * through App, and it is filled with the carrier name when one is present.
 */
package com.dornero.features.returns.returnsrevamp.ui.confirmation.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.presentation.common.model.ReturnMode
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.databinding.ConfirmationArbitrationPathReturnTicketStatusItemBinding
import com.dornero.features.returns.returns.ui.databinding.NoArbitrationPathReturnTicketStatusItemBinding
import com.dornero.features.returns.returns.ui.databinding.ReturnStatusItemBinding
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.model.ConfirmationItem
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.core.utils.kotlinx.lang.StringUtils
import com.garrinia.utils.ResourceStrings
import com.dornero.vpcore.app.App

internal class ReturnStateViewHolder(private val binding: ReturnStatusItemBinding, private val app: App) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(returnState: ConfirmationItem.LabelAttributionItem, downloadTicketOnClick: () -> Unit) {
        bindReturnState(returnState = returnState, onDownloadClick = downloadTicketOnClick)
    }

    private fun bindReturnState(
        returnState: ConfirmationItem.LabelAttributionItem,
        onDownloadClick: () -> Unit
    ) {
        val layoutInflater = LayoutInflater.from(binding.root.context)

        // Each bind clears firstStatusLayout and inflates a fresh layout into it, so rebinding a
        // recycled holder replaces the earlier copy.
        binding.firstStatusLayout.removeAllViews()
        // Only SRM_ARBITRATION takes the first branch; any other ReturnMode, AUTOMATIC included,
        // gets the no-arbitration layout and the setup below.
        when (val notNullReturnState = returnState.labelAttributionMethodPresentation) {
            //Inflate return status arbitration path
            ReturnMode.SRM_ARBITRATION -> {
                // attachToParent is true, so the layout goes straight into firstStatusLayout and
                // its binding is not kept.
                ConfirmationArbitrationPathReturnTicketStatusItemBinding.inflate(
                    layoutInflater,
                    binding.firstStatusLayout,
                    true
                )
            }
            //Inflate return status no arbitration path
            else -> {
                val inflatedBinding = NoArbitrationPathReturnTicketStatusItemBinding.inflate(
                    layoutInflater,
                    binding.firstStatusLayout,
                )

                inflatedBinding.apply {
                    setTicketActions(
                        hasTicket = returnState.labelEnabled,
                        button = downloadTicketButton,
                        view = noAvailableTicketText,
                        onDownloadClick = onDownloadClick
                    )

                    setStatusText(
                        carrierName = returnState.carrierName,
                        isHomePickup = returnState.carrierEnabled,
                        view = thirdTicketStepText,
                        returnMode = notNullReturnState
                    )
                }
            }
        }
    }

    /**
     * Loads the string for stringId and replaces its carrier placeholder with carrierName through
     * StringUtils.replacePlaceholders; this is only reached when a carrier name is present.
     */
    private fun formatCarrierText(@StringRes stringId: Int, carrierName: String): String {
        val carrierLabel: String = ResourceStrings.getStringById(stringId, binding.root.context)
        val map = mapOf("carrier" to carrierName)

        return StringUtils.replacePlaceholders(carrierLabel, map)
    }

    private fun setStatusText(
        carrierName: String?,
        isHomePickup: Boolean,
        view: KawaUiTextView,
        returnMode: ReturnMode
    ) {
        // Order matters here because home pickup wins over the return mode. An item with
        // carrierEnabled true and mode AUTOMATIC still gets the home pickup text. Only when
        // carrierEnabled is false does AUTOMATIC choose the post office text, and every other mode
        // falls through to the default.
        when {
            isHomePickup -> view.setTranslatableRes(R.string.checkout_returns_confirmation_status_step1_part3_home_pickup)
            returnMode == ReturnMode.AUTOMATIC -> setAutomaticStatusText(carrierName, view)
            else -> setDefaultStatusText(carrierName, view)
        }
    }

    private fun setAutomaticStatusText(carrierName: String?, view: KawaUiTextView) {
        val label = R.string.checkout_returns_confirmation_status_step1_part3_post_office

        // Without a carrier name, the resource is set as is, with no placeholder replacement.
        if (carrierName != null) {
            view.text = formatCarrierText(label, carrierName)
        } else {
            view.setTranslatableRes(label)
        }
    }

    private fun setDefaultStatusText(carrierName: String?, view: KawaUiTextView) {
        // app.on picks one of the three lambdas. The first and third give the post office string
        // and the second gives the on-its-own string, so only the case that selects the second
        // lambda differs from the automatic text.
        val label: Int = app.on(
            { R.string.checkout_returns_confirmation_status_step1_part3_post_office },
            { R.string.checkout_returns_confirmation_status_step1_part3_on_its_own },
            { R.string.checkout_returns_confirmation_status_step1_part3_post_office }
        )

        if (carrierName != null) {
            view.text = formatCarrierText(label, carrierName)
        } else {
            view.setTranslatableRes(label)
        }
    }

    private fun setTicketActions(
        hasTicket: Boolean,
        button: Button,
        view: View,
        onDownloadClick: () -> Unit
    ) {
        // Exactly one of the two views is shown. With a ticket, the download button is visible and
        // wired to onDownloadClick; without one, the no-ticket text is visible and the button is
        // hidden.
        if (hasTicket) {
            view.hide()
            button.show()
            button.setOnClickListener {
                onDownloadTicketClicked(downloadTicketOnClick = onDownloadClick)
            }
        } else {
            view.show()
            button.hide()
        }
    }

    private fun onDownloadTicketClicked(downloadTicketOnClick: () -> Unit) {
        downloadTicketOnClick()
    }

}
