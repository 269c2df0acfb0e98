/*
 * Shows a bottom-sheet dialog that asks to confirm an address deletion. Its two views are looked
 * up lazily and wired in onViewCreated. Confirming dismisses the sheet and then calls the listener
 * given to setConfirmationListener. Cancelling, or any configuration change, only dismisses it.
 */
package com.dornero.features.address.editing.ui.common

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrinia.features.delivery.R
import com.dornero.kawaui.atom.button.KawaUiButton
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.garrinia.ui.common.bottomsheet.DialogBottomSheetFragment

class DeleteAddressConfirmationFragment : DialogBottomSheetFragment() {
    /**
     * The listener is held only in this field, so each instance needs its own call to
     * setConfirmationListener. Without one, confirming just closes the sheet.
     */
    private var listener: DeleteConfirmationListener? = null

    /**
     * lazy runs the lookup once and keeps the result, so the first access must come after the view
     * exists, as it does in onViewCreated.
     */
    private val confirmButton: KawaUiButton? by lazy {
        (view?.findViewById<KawaUiButton>(R.id.confirmButton))
    }

    private val cancelText: KawaUiTextView? by lazy {
        (view?.findViewById<KawaUiTextView>(R.id.cancelText))
    }

    fun setConfirmationListener (confirmationListener: DeleteConfirmationListener) {
        listener = confirmationListener
    }

    companion object {
        val TAG: String = DeleteAddressConfirmationFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.view_delete_address_confirmation, container, false)
    }

    private fun onConfirmClick(view : View) {
        dismiss() // Close fragment
        listener?.onDeleteConfirmed()
    }

    private fun onCancelClick(view : View) {
        dismiss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        confirmButton?.setOnClickListener(::onConfirmClick)
        cancelText?.setOnClickListener(::onCancelClick)
    }
}
