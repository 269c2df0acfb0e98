/*
 * Builds and shows alert dialogs for the marketplace purchase flow through the AlertDialogs
 * helpers. Each public method creates a new dialog bound to the Context it was given and shows it
 * straight away. Several dialogs inflate a layout resource and fill its views by id before show(),
 * so those layouts must contain the ids looked up here. Small private functions act as method
 * references for dismiss, cancel and click callbacks. The class keeps no state besides the
 * Context.
 */
package com.garrinia.marketplace.purchase.notification

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.dialogs.DialogIconView
import com.garrinia.marketplace.R
import com.garrinia.ui.widget.VPWebView
import com.garrinia.utils.ResourceStrings

class MktDialogsManagerImpl(
        private val viewContext: Context
) : MktDialogsManager {

    /**
     * Set as the dismiss listener of the terms-of-sale dialog, so the button no longer holds the
     * caller's callback once the dialog closes.
     */
    private fun clearButtonListener(button: Button, di: DialogInterface) {
        button.setOnClickListener(null)
    }

    private fun dismissAndCloseDialog(di: DialogInterface) {
        di.dismiss()
    }

    private fun dismissDialog(di: DialogInterface) {
        di.dismiss()
    }

    /**
     * Shows the no-connection alert, with dismissDialog as its callback, which dismisses whatever
     * dialog it is handed.
     */
    override fun dismissDialogs() {
        AlertDialogs.showNoConnectionAlert(viewContext, ::dismissDialog)
    }

    /**
     * The button label is the localized OK string; the lookup returns a nullable String, and no
     * action listener is passed.
     */
    override fun showMessage(title: String, message: String) {
        val cta: String? = ResourceStrings.getStringById(R.string.mobile_global_controls_button_ok, viewContext)
        AlertDialogs.showWarningDialog(viewContext, title, message, cta, null)

    }

    /**
     * The caller's dismissAction is given to the unknown-error dialog as its callback, so the
     * caller decides what happens when it closes.
     */
    override fun showCustomDialog(dismissAction: (DialogInterface) -> Unit) {
        AlertDialogs.createUnknownErrorDialog(viewContext, dismissAction).show()
    }

    /**
     * Shows the same unknown-error dialog as showCustomDialog, but its callback just dismisses the
     * dialog.
     */
    override fun clearDialogs() {
        AlertDialogs.createUnknownErrorDialog(viewContext, ::dismissAndCloseDialog).show()
    }

    private fun cancelDialog(di: DialogInterface, i: Int) {
        di.cancel()
    }

    /**
     * Takes the clicked View only to fit the click-listener shape; the view is ignored and the
     * caller's callback runs.
     */
    private fun onTermsOfSalesClicked(termsOfSalesClickListener: () -> Unit, view: View) {
        termsOfSalesClickListener()
    }

    override fun showDetailedDialog(
            totalPrice: String,
            includedDeliveryPrice: String,
            title: String,
            content: String,
            ctaLabel: String,
            totalAmountLabel: String,
            includedDeliveryLabel: String
    ) {
        // The message is empty because the content goes into the layout's description view; all
        // five TextViews are filled before show(), so the dialog appears already populated.
        AlertDialogs.createLayoutDialogWithButton(viewContext, title, "", ctaLabel, R.layout.dialog_mkt_included_delivery, null, null).apply {
            findViewById<TextView>(R.id.dialog_mkt_included_delivery_description).text = content
            findViewById<TextView>(R.id.dialog_mkt_included_delivery_total_price).text = totalPrice
            findViewById<TextView>(R.id.dialog_mkt_included_delivery_included_delivery_price).text = includedDeliveryPrice
            findViewById<TextView>(R.id.dialog_mkt_included_delivery_total_label).text = totalAmountLabel
            findViewById<TextView>(R.id.dialog_mkt_included_delivery_included_delivery_label).text = includedDeliveryLabel
        }.show()
    }

    override fun showNotificationDialog(title: String, message: String, cta: String, listener: DialogInterface.OnDismissListener?) {
        // The warning logo goes on the dialog_icon view, and the optional listener is set before
        // show() so it is in place before any dismiss; a null listener means no callback.
        val dialog = AlertDialogs.createMessageDialogWithButton(viewContext, title, message, cta, null, null)

        dialog.findViewById<DialogIconView>(R.id.dialog_icon).apply {
            setLogoImageResource(R.drawable.ic_modale_warning_vect)
        }
        dialog.setOnDismissListener(listener)
        dialog.show()
    }

    override fun showDialogWithAction(
            title: String,
            url: String,
            buttonLabel: String,
            termsOfSalesClickListener: () -> Unit
    ) {
        // Loads the page at url into the web view and wires the terms-of-sale button to the
        // caller's callback; that click listener is cleared again when the dialog is dismissed.
        AlertDialogs.createLayoutDialogWithButton(
                viewContext,
                title,
                null,
                buttonLabel,
                R.layout.dialog_mkt_delivery_and_tos,
                null,
                null
        ).apply {
            val webView = findViewById<VPWebView>(R.id.dialog_mkt_delivery_and_tos_web_view)
            val seeMoreTosButton = findViewById<Button>(R.id.dialog_mkt_delivery_and_tos_tos_button)
            webView.loadUrl(url)
            seeMoreTosButton.setOnClickListener { view -> onTermsOfSalesClicked(termsOfSalesClickListener, view) }
            setOnDismissListener { di ->
                clearButtonListener(seeMoreTosButton, di)
            }

        }.show()
    }

    override fun showDialog(title: String?, url: String, buttonLabel: String) {
        // The button action cancels the dialog instead of dismissing it; on a Dialog, cancel()
        // runs cancel handling and then dismisses.
        AlertDialogs.createLayoutDialogWithButton(viewContext, title, null, buttonLabel, R.layout.mkp_dialog_webview, { di, i ->
            cancelDialog(di, i)
        }, null).apply {
           val webView = this.findViewById<VPWebView>(R.id.mkp_dialog_web_view)
            webView.loadUrl(url)
        }.show()
    }

    /**
     * Plain title-and-message dialog from the helper's defaults; either text may be null.
     */
    override fun showAlert(title: String?, message: String?) {
        AlertDialogs.createDefaultDialog(viewContext, title, message).show()
    }
}
