/*
 * Base dialog fragment that inflates one shared popin layout and lets each subclass fill it
 * through a chained InteractionBuilder. onCreateView inflates the layout into rootView and then
 * calls createBuilder, whose builder calls look up views in rootView, fill them and make them
 * visible, so the builder works only after rootView is set. Both buttons dismiss the dialog before
 * running their callback. A touch outside the dialog does not close it, and the window is
 * stretched to full screen on resume.
 */
package com.garrinia.features.popin

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garrinia.R
import com.garrinia.features.base.BaseDialogFragment
import com.garrinia.ui.widget.VPImageView
import com.garrinia.ui.widget.formatedview.FormatedButton

abstract class InteractionDialog : BaseDialogFragment() {

    /**
     * Inner so its methods can reach rootView and the enclosing dialog; each setter returns the
     * same builder so calls can be chained.
     */
    inner class InteractionBuilder {
        fun setCancelButton(@StringRes message: Int, cancelCallback: (() -> Unit)? = null): InteractionBuilder {
            rootView.findViewById<FormatedButton>(R.id.cancelButton).apply {
                text = context.getString(message)
                visibility = View.VISIBLE
                setOnClickListener { onCancelClicked(this@InteractionDialog, cancelCallback, it) }
            }
            return this
        }

        /**
         * The block gets the FrameLayout container and must add its own views to it; the
         * container's visibility is not changed here.
         */
        fun addContent(block: (viewContainer: ViewGroup) -> Unit): InteractionBuilder {
            rootView.findViewById<FrameLayout>(R.id.viewContainer).let {
                block(it)
            }

            return this
        }

        fun setTopImage(@DrawableRes drawableRes: Int): InteractionBuilder {
            rootView.findViewById<VPImageView>(R.id.topImageView).apply {
                setImageResource(drawableRes)
                visibility = View.VISIBLE
            }
            return this
        }

        fun setValidateButton(@StringRes message: Int, validateCallback: () -> Unit): InteractionBuilder {
            rootView.findViewById<FormatedButton>(R.id.validateButton).apply {
                text = context.getString(message)
                visibility = View.VISIBLE
                setOnClickListener { onValidateClicked(this@InteractionDialog, validateCallback, it) }
            }
            return this
        }

        private fun onCancelClicked(
            interactionDialog: InteractionDialog,
            cancelCallback: (() -> Unit)?,
            view: View
        ) {
            // If the fragment has no dialog, nothing is dismissed but the optional callback below
            // still runs.
            interactionDialog.dialog?.dismiss()
            cancelCallback?.invoke()
        }

        private fun onValidateClicked(
            interactionDialog: InteractionDialog,
            validateCallback: () -> Unit,
            view: View
        ) {
            interactionDialog.dialog?.dismiss()
            validateCallback()
        }

    }

    /**
     * Assigned in onCreateView; any builder call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View

    abstract fun createBuilder(): InteractionBuilder

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setWindowAnimations(android.R.style.Animation_Dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.dialog_popin_interaction, container, false)
        // The returned builder is dropped; only its changes to rootView matter.
        createBuilder()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the window is set to fill the screen each time the fragment
        // comes back to the foreground.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }
}
