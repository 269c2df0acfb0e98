/*
 * Turns a CartException into feedback for the user. Most named cart-limit and product failures
 * open a modal dialog with a title and a text. RetryRequired and every case without a branch
 * enqueue an error notification instead. handleCartException picks the branch, and the other two
 * methods render the chosen feedback.
 */
package com.dornero.cart.interaction.ui

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import com.dornero.cart.interaction.R
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.kawaui.atom.dialog.KawaUiAlertDialog
import com.dornero.kawaui.atom.notification.KawaUiNotification
import com.dornero.kawaui.atom.notification.NotificationType

class CartErrorUiHandler {

    /**
     * Takes string resource IDs for the title and the message. The only button is a close button,
     * which just dismisses the dialog and reports nothing back to the caller.
     */
    fun showErrorDialog(title: Int, message: Int, context: Context) {
        KawaUiAlertDialog(context)
            .setTitleRes(title)
            .setMessageRes(message)
            .setPositiveButton(
                R.string.checkout_common_close,
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
            .show()
    }

    /**
     * Maps each exception to exactly one dialog or notification. CartUnavailable, OutOfStock,
     * CartExpired, PaymentFailed, GenericError and UnknownException have no branch, so they all
     * fall to the generic something-wrong notification.
     */
    fun handleCartException(cartException: CartException, notification: KawaUiNotification, context: Context) {
        // Branches compare with ==, which for these singleton objects means identity. Each branch
        // therefore matches only its own object, and an UnknownException instance never matches
        // any of them.
        when {
            cartException == CartException.MaximumProductUnits -> showErrorDialog(
                R.string.checkout_errors_cart_maximum_product_units_modal_title,
                R.string.checkout_errors_cart_maximum_product_units_modal_text,
                context
            )

            cartException == CartException.CartFull -> showErrorDialog(
                R.string.checkout_errors_cart_full_modal_title,
                R.string.checkout_errors_cart_full_modal_text,
                context
            )

            cartException == CartException.MaximumSales -> showErrorDialog(
                R.string.checkout_errors_cart_maximum_sales_modal_title,
                R.string.checkout_errors_cart_maximum_sales_modal_text,
                context
            )

            cartException == CartException.VbiThirdParty -> showErrorDialog(
                R.string.checkout_errors_cart_vbi_third_party_modal_title,
                R.string.checkout_errors_cart_vbi_third_party_modal_text,
                context
            )

            cartException == CartException.ProductNotAdded -> showErrorDialog(
                R.string.checkout_errors_cart_product_not_added_modal_title,
                R.string.checkout_errors_cart_product_not_added_modal_text,
                context
            )

            // RetryRequired is the only named case shown as a notification rather than as a
            // dialog.
            cartException == CartException.RetryRequired -> showErrorNotification(
                R.string.checkout_errors_general_retry_notification,
                notification
            )

            cartException == CartException.ProductNotAvailable -> showErrorDialog(
                R.string.checkout_errors_cart_product_not_available_modal_title,
                R.string.checkout_errors_cart_product_not_available_modal_text,
                context
            )

            cartException == CartException.ProductSoldOut -> showErrorDialog(
                R.string.checkout_errors_cart_product_sold_out_modal_title,
                R.string.checkout_errors_cart_product_sold_out_modal_text,
                context
            )

            cartException == CartException.HighDemandedProduct -> showErrorDialog(
                R.string.checkout_errors_cart_high_demanded_product_modal_title,
                R.string.checkout_errors_cart_high_demanded_product_modal_text,
                context
            )

            // ProductNotAddedAlt shows the same title and text as ProductNotAdded.
            cartException == CartException.ProductNotAddedAlt -> showErrorDialog(
                R.string.checkout_errors_cart_product_not_added_modal_title,
                R.string.checkout_errors_cart_product_not_added_modal_text,
                context
            )

            cartException == CartException.MaximumUnitsUser -> showErrorDialog(
                R.string.checkout_errors_cart_maximum_units_user_modal_title,
                R.string.checkout_errors_cart_maximum_units_user_modal_text,
                context
            )

            else -> showErrorNotification(
                R.string.checkout_errors_something_wrong_notification,
                notification
            )
        }
    }

    /**
     * Hands the resource ID, unresolved, to the caller's notification as an ERROR-type entry. No
     * Context is needed here.
     */
    fun showErrorNotification(@StringRes stringRes: Int, notification: KawaUiNotification) {
        notification.enqueueResource(stringRes, NotificationType.ERROR, false)
    }
}
