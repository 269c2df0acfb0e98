package com.dornero.kawaui.atom.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dornero.kawaui.R
import com.dornero.kawaui.atom.button.KawaUiButton
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.kawaui.utils.appendClickableLinks

/**
 * KawaUI custom AlertDialog
 *
 * This class behaves as a [MaterialAlertDialogBuilder] but has KawaUI Design System components.
 *
 * @param context Context
 */
class KawaUiAlertDialog(context: Context) :
    MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded) {

    // Inflate the dialog alert view using the custom layout
    private val dialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null)

    // Create the Material AlertDialog
    private val alertDialog = setView(dialogView).create()

    // Find views from dialogView
    private val titleView: KawaUiTextView? = dialogView.findViewById(R.id.dialogTitle)
    /**
     * These views are nullable so a layout without one of these ids turns the matching setter into
     * a no-op instead of a crash.
     */
    private val messageView: KawaUiTextView? = dialogView.findViewById(R.id.dialogMessage)
    private val positiveButton: KawaUiButton? = dialogView.findViewById(R.id.positiveButton)
    private val negativeButton: KawaUiButton? = dialogView.findViewById(R.id.negativeButton)
    private val neutralButton: KawaUiButton? = dialogView.findViewById(R.id.neutralButton)

    /**
     * Set the title displayed in the AlertDialog
     *
     * @param title CharSequence
     */
    override fun setTitle(title: CharSequence?): KawaUiAlertDialog {
        titleView?.apply {
            // The title, message and buttons only become visible once a setter is called, so parts
            // that are never set stay hidden.
            visibility = View.VISIBLE
            text = title
        }
        return this
    }

    /**
     * Set the title resource displayed in the AlertDialog
     *
     * @param resId resource id from R
     */
    fun setTitleRes(@StringRes resId: Int): KawaUiAlertDialog {
        titleView?.apply {
            visibility = View.VISIBLE
            setTranslatableRes(resId)
        }
        return this
    }

    /**
     * Set the message displayed in the AlertDialog
     *
     * @param message CharSequence
     */
    override fun setMessage(message: CharSequence?): KawaUiAlertDialog {
        messageView?.apply {
            visibility = View.VISIBLE
            text = message
        }
        return this
    }

    /**
     * Set the message resource displayed in the AlertDialog
     *
     * @param resId resource id from R
     */
    fun setMessageRes(@StringRes resId: Int): KawaUiAlertDialog {
        messageView?.apply {
            visibility = View.VISIBLE
            // Lets a long message from a resource scroll inside its own view.
            movementMethod = ScrollingMovementMethod()
            setTranslatableRes(resId)
        }
        return this
    }

    /**
     * Set the text to be displayed with the "positive" button on the dialog.
     * If clicked, listener callback is invoked and dialog is dismissed.
     *
     * @param text CharSequence
     * @param listener OnClickListener?
     */
    override fun setPositiveButton(
        text: CharSequence?,
        listener: DialogInterface.OnClickListener?
    ): KawaUiAlertDialog {
        positiveButton?.apply {
            visibility = View.VISIBLE
            this.text = text
            // this@KawaUiAlertDialog refers to the builder; inside apply, a bare this would be the
            // button.
            setOnClickListener { onPositiveButtonClick(listener, this@KawaUiAlertDialog, it) }
        }
        return this
    }

    /**
     * Set the text resource to be displayed with the "positive" button on the dialog.
     * If clicked, listener callback is invoked and dialog is dismissed.
     *
     * @param textResId resource id from R
     * @param listener OnClickListener?
     */
    fun setPositiveButtonRes(
        @StringRes textResId: Int,
        listener: DialogInterface.OnClickListener?
    ): KawaUiAlertDialog {
        positiveButton?.apply {
            visibility = View.VISIBLE
            setTranslatableRes(textResId)
            setOnClickListener { onPositiveButtonResClick(listener, this@KawaUiAlertDialog, it) }
        }
        return this
    }

    /**
     * Set the text to be displayed with the "negative" button on the dialog.
     * If clicked, listener callback is invoked and dialog is dismissed.
     *
     * @param text CharSequence
     * @param listener OnClickListener?
     */
    override fun setNegativeButton(
        text: CharSequence?,
        listener: DialogInterface.OnClickListener?
    ): KawaUiAlertDialog {
        negativeButton?.apply {
            visibility = View.VISIBLE
            this.text = text
            setOnClickListener { onNegativeButtonClick(listener, this@KawaUiAlertDialog, it) }
        }
        return this
    }

    /**
     * Set the text resource to be displayed with the "negative" button on the dialog.
     * If clicked, listener callback is invoked and dialog is dismissed.
     *
     * @param textResId resource id from R
     * @param listener OnClickListener?
     */
    fun setNegativeButtonRes(
        @StringRes textResId: Int,
        listener: DialogInterface.OnClickListener?
    ): KawaUiAlertDialog {
        negativeButton?.apply {
            visibility = View.VISIBLE
            setTranslatableRes(textResId)
            setOnClickListener { onNegativeButtonResClick(listener, this@KawaUiAlertDialog, it) }
        }
        return this
    }

    private fun onNegativeButtonClick(
        listener: DialogInterface.OnClickListener?,
        dialog: KawaUiAlertDialog,
        view: View?
    ) {
        // The listener receives the built AlertDialog, the same way the stock buttons report it,
        // and the dialog is dismissed only after the listener returns. If the listener throws, the
        // dialog stays open.
        listener?.onClick(dialog.alertDialog, DialogInterface.BUTTON_NEGATIVE)
        dialog.alertDialog.dismiss()
    }

    private fun onNegativeButtonResClick(
        listener: DialogInterface.OnClickListener?,
        dialog: KawaUiAlertDialog,
        view: View?
    ) {
        listener?.onClick(dialog.alertDialog, DialogInterface.BUTTON_NEGATIVE)
        dialog.alertDialog.dismiss()
    }

    private fun onPositiveButtonClick(
        listener: DialogInterface.OnClickListener?,
        dialog: KawaUiAlertDialog,
        view: View?
    ) {
        listener?.onClick(dialog.alertDialog, DialogInterface.BUTTON_POSITIVE)
        dialog.alertDialog.dismiss()
    }

    private fun onPositiveButtonResClick(
        listener: DialogInterface.OnClickListener?,
        dialog: KawaUiAlertDialog,
        view: View?
    ) {
        listener?.onClick(dialog.alertDialog, DialogInterface.BUTTON_POSITIVE)
        dialog.alertDialog.dismiss()
    }

    /**
     * Set clickable texts in the message area
     *
     * @param textsAndActions List of texts and actions, e.g. listOf("text1" to { action1() }, "text2" to { action2() })
     * @param linksColor Color
     */
    fun setClickableTexts(
        textsAndActions: List<Pair<String, () -> Unit>>,
        @ColorInt linksColor: Int
    ): KawaUiAlertDialog {
        // Links are appended to whatever message is already set, so call this after setMessage or
        // setMessageRes. It does not make the message view visible on its own.
        messageView?.appendClickableLinks(linksColor, *textsAndActions.toTypedArray())
        return this
    }

    /**
     * Shows the KawaUI AlertDialog built by this builder.
     * @return AlertDialog
     */
    override fun show(): AlertDialog {
        // Showing the dialog again returns the same instance, so it keeps any state from an
        // earlier showing.
        alertDialog.show()
        return alertDialog
    }
}
