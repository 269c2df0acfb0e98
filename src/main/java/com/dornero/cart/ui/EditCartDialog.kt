/*
 * Shows a small dialog for one cart item whose buttons hand that item back to a host callback and
 * then close. The item travels in the fragment arguments from newInstance and is read in onAttach.
 * The callback must be set through setSingleButtonCallback before any tap, and the window layout
 * is reapplied on every onResume.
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
import com.dornero.cart.abstraction.CartSummaryItem
import com.dornero.cart.databinding.EditCartDialogBinding
import com.garrinia.core.utils.ResourceUtils

class EditCartDialog : DialogFragment() {
    private var binding: EditCartDialogBinding? = null

    /**
     * Throws IllegalStateException while binding is null, that is before onCreateView or after
     * onDestroyView.
     */
    fun getBinding(): EditCartDialogBinding {
        return binding ?: throw IllegalStateException()
    }

    /**
     * Because it is lateinit, a click before setSingleButtonCallback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var singleButtonCallback: SingleButtonCallback
    private lateinit var mCartItem: CartSummaryItem

    companion object {
        val TAG: String = EditCartDialog::class.java.simpleName

        fun newInstance(cartSummaryItem: CartSummaryItem): EditCartDialog {
            return EditCartDialog().apply {
                arguments =
                    Bundle().apply {
                        // The key must match the one read in onAttach, and putSerializable
                        // requires the item to be Serializable.
                        putSerializable("CART_ITEM_TO_BE_EDITED", cartSummaryItem)
                    }
            }
        }
    }

    /**
     * The no-title feature is requested here because requestFeature has to run before the dialog's
     * content is set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        val window = this.window
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
        setCanceledOnTouchOutside(true)
    }

    fun setSingleButtonCallback(callback: SingleButtonCallback) {
        this.singleButtonCallback = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument, or one of another type, becomes null through as?, and requireNotNull
        // then throws IllegalArgumentException.
        mCartItem = requireNotNull(arguments?.getSerializable("CART_ITEM_TO_BE_EDITED") as? CartSummaryItem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditCartDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the binding does not hold the destroyed view; getBinding throws from here
        // until the next onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        dialog?.applyDialogLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Increment maps to onSecondAction, decrement to onFirstAction and remove to
        // onThirdAction; each passes the same item and then dismisses.
        getBinding().incrementQuantityBtn.setOnClickListener {
            singleButtonCallback.onSecondAction(mCartItem)
            dismiss()
        }

        getBinding().decrementQuantityBtn.setOnClickListener {
            singleButtonCallback.onFirstAction(mCartItem)
            dismiss()
        }

        getBinding().removeProductBtn.setOnClickListener {
            singleButtonCallback.onThirdAction(mCartItem)
            dismiss()
        }

        // Done closes without notifying the callback.
        getBinding().doneButton.setOnClickListener {
            dismiss()
        }
    }

    fun Dialog?.applyDialogLayout() {
        this?.window?.apply {
            val layoutParams = this.attributes
            // Large screens get a window only as wide as its content, others span the full width,
            // and height always wraps content.
            val width = if (ResourceUtils.isLargeScreen(this@EditCartDialog.context)) {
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
        fun onFirstAction(cartSummaryItem: CartSummaryItem)
        fun onSecondAction(cartSummaryItem: CartSummaryItem)
        fun onThirdAction(cartSummaryItem: CartSummaryItem)
    }
}
