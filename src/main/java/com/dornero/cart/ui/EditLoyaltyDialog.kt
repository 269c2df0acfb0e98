/*
 * Shows a confirmation dialog for one loyalty item, identified by an ID string passed through
 * newInstance and read back in onAttach. Confirming hands that ID to the host's callback and
 * closes, while Done only closes. setSingleButtonCallback must run before the confirm button is
 * tapped, and the binding is usable only between onCreateView and onDestroyView.
 */
package com.dornero.cart.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.dornero.cart.R
import com.dornero.cart.databinding.EditLoyaltyDialogBinding
import com.garrinia.core.utils.ResourceUtils

class EditLoyaltyDialog : DialogFragment() {

    private var binding: EditLoyaltyDialogBinding? = null

    /**
     * Throws IllegalStateException while binding is null, before onCreateView or after
     * onDestroyView.
     */
    fun getBinding(): EditLoyaltyDialogBinding = binding ?: throw IllegalStateException()

    private lateinit var singleButtonCallback: SingleButtonCallback
    private lateinit var mLoyaltyId: String

    companion object {
        val TAG: String = EditLoyaltyDialog::class.java.simpleName

        fun newInstance(itemId: String): EditLoyaltyDialog = EditLoyaltyDialog().apply {
            arguments =
                Bundle().apply {
                    // Same key as read in onAttach; a different key there would leave the argument
                    // null.
                    putString("LOYALTY_ITEM_ID_TO_BE_EDITED", itemId)
                }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Requested while the dialog is built, before its content is set, as requestFeature
        // requires.
        this.window?.apply { requestFeature(Window.FEATURE_NO_TITLE) }
        setCanceledOnTouchOutside(true)
    }

    fun setSingleButtonCallback(callback: SingleButtonCallback) {
        this.singleButtonCallback = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalArgumentException if the ID argument is absent, for example when the
        // fragment was not made through newInstance.
        mLoyaltyId = requireNotNull(arguments?.getString("LOYALTY_ITEM_ID_TO_BE_EDITED"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditLoyaltyDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        dialog?.applyDialogLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().removeProductBtn.setOnClickListener {
            // Fails with UninitializedPropertyAccessException if no callback was set yet.
            singleButtonCallback.onConfirm(mLoyaltyId)
            dismiss()
        }

        getBinding().doneButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Does nothing when the dialog or its window is null; otherwise it sizes the window by screen
     * class, centres it vertically and sets the WaitDialog animation.
     */
    fun Dialog?.applyDialogLayout() {
        this?.window?.apply {
            val layoutParams = this.attributes
            val width = if (ResourceUtils.isLargeScreen(this@EditLoyaltyDialog.context)) {
                WindowManager.LayoutParams.WRAP_CONTENT
            } else {
                WindowManager.LayoutParams.MATCH_PARENT
            }
            this.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            layoutParams.windowAnimations = R.style.WaitDialog
            this.attributes = layoutParams
        } ?: return
    }

    interface SingleButtonCallback {
        fun onConfirm(loyaltyId: String)
    }
}
